package app.graphics.path2;

import j5.f_2;

public final class ArcSegmentPath {
    /**
     * Calls c in the middle, so the k and t after it belong to a new run on the same path.
     */
    public static void appendArcSegment(f_2 path, float factor, float width, float length, float spread) {
        path.s((float) factor);
        path.c();
        path.k((float) width, (float) length);
        path.t((float) spread);
    }
}
