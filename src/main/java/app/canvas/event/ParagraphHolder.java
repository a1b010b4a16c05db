/*
 * Serializable mutable box around one nullable ParagraphProtos.Paragraph, which holds null until
 * setParagraph or direct field assignment sets it.
 */
package app.canvas.event;

import com.zoho.shapes.ParagraphProtos;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ParagraphHolder
implements Serializable {
    public ParagraphHolder() {
    }

    @Nullable
    public final ParagraphProtos.Paragraph getParagraph() {
        return this.paragraph;
    }

    public final void setParagraph(@Nullable ParagraphProtos.Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    /**
     * The int argument is ignored, so this gives the same empty holder as the no-argument
     * constructor.
     */
    public ParagraphHolder(int marker) {
    }

    @Nullable
    public ParagraphProtos.Paragraph paragraph;
}
