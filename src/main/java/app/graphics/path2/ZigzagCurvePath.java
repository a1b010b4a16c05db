package app.graphics.path2;

import j5.f_2;

public final class ZigzagCurvePath {
    /**
     * Calls g, s, h and s in parameter order, then c.
     */
    public static void appendZigzagCurve(f_2 path, float depth, float arc, float width, float factor) {
        path.g((float) depth);
        path.s((float) arc);
        path.h((float) width);
        path.s((float) factor);
        path.c();
    }
}
