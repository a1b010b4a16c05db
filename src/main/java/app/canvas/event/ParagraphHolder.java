package app.canvas.event;

import com.zoho.shapes.ParagraphProtos;

import java.io.Serializable;

import pi0.m_2;

/**
 * Serializable holder for a mutable paragraph reference, which is reachable both through the
 * accessors and through the public field.
 */
public final class ParagraphHolder
implements Serializable {
    public ParagraphHolder() {
    }

    @m_2
    public final ParagraphProtos.Paragraph getParagraph() {
        return this.paragraph;
    }

    public final void setParagraph(@m_2 ParagraphProtos.Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    /**
     * The marker argument is ignored; the paragraph starts out null.
     */
    public ParagraphHolder(int marker) {
    }

    @m_2
    public ParagraphProtos.Paragraph paragraph;
}
