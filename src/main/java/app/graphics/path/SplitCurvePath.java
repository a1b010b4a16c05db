package app.graphics.path;

import j5.f_2;

public final class SplitCurvePath {
    /**
     * c comes between s(y1) and k(x1, y2), and h(x2) follows last.
     */
    public static void appendSplitCurve(f_2 pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.s(y1);
        pathBuilder.c();
        pathBuilder.k(x1, y2);
        pathBuilder.h(x2);
    }
}
