/*
 * Fetches the paragraph at an index from the text body of the selected action's merged shape.
 */
package app.shape.selection;

import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.editor.TextAction;

public final class ParaSource {

    public static ParagraphProtos.Paragraph getParagraph(TextAction selected, int index) {
        return selected.getMergedShapeObject().getShape().getTextBody().getParasList().get(index);
    }
}
