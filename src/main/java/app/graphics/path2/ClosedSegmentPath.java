package app.graphics.path2;

import j5.f_2;

public final class ClosedSegmentPath {
    /**
     * Calls c after g. Then k and h follow on the same path, which stays open.
     */
    public static void appendClosedSegment(f_2 path, float radius, float corner, float circle, float spread) {
        path.g((float) radius);
        path.c();
        path.k((float) corner, (float) circle);
        path.h((float) spread);
    }
}
