package app.shape.selection;

import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.TextBodyProtos;

import java.util.List;

public final class ParaLookup {

    public static ParagraphProtos.Paragraph lookup(
            TextBodyProtos.TextBody.Builder builder, int fromEnd, List<ParagraphProtos.Paragraph> paragraphList) {
        // Counts from the end: with getParasCount 5, fromEnd 1 reads index 4.
        return paragraphList.get(builder.getParasCount() - fromEnd);
    }
}
