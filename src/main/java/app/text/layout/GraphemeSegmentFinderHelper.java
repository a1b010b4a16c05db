/*
 * Builds a GraphemeClusterSegmentFinder (API 34) that splits the text into grapheme clusters
 * measured with the given paint.
 */
package app.text.layout;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class GraphemeSegmentFinderHelper {
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence,
            TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
