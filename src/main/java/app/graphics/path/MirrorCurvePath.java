package app.graphics.path;

import j5.f_2;

public final class MirrorCurvePath {
    /**
     * Appends to the caller's builder in place. The order is fixed: s, g, s, then c last.
     */
    public static void appendMirrorCurve(f_2 pathBuilder, float y1, float x, float y2) {
        pathBuilder.s(y1);
        pathBuilder.g(x);
        pathBuilder.s(y2);
        pathBuilder.c();
    }
}
