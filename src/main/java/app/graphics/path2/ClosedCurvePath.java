package app.graphics.path2;

import j5.f_2;

public final class ClosedCurvePath {
    /**
     * Calls h, then c, then k, so the path ends open after the k.
     */
    public static void appendClosedCurve(f_2 path, float width, float corner, float spread) {
        path.h((float) width);
        path.c();
        path.k((float) corner, (float) spread);
    }
}
