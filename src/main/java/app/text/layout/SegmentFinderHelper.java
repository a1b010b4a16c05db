/*
 * Casts any object to SegmentFinder; any other type throws ClassCastException.
 */
package app.text.layout;

import android.text.SegmentFinder;

public final class SegmentFinderHelper {
    public static SegmentFinder asSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }
}
