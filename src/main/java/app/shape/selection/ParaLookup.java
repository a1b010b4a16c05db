/*
 * Indexes a list by counting back from the builder's paragraph count.
 */
package app.shape.selection;

import com.zoho.shapes.TextBodyProtos;

import java.util.List;

public final class ParaLookup {

    public static <T> T lookup(
            TextBodyProtos.TextBody.Builder builder, int fromEnd, List<T> paragraphList) {
        // Five paragraphs with fromEnd 1 give index 4.
        return paragraphList.get(builder.getParasCount() - fromEnd);
    }
}
