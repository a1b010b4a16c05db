package app.graphics.path;

import j5.f_2;

public final class ScallopPath {
    /**
     * i(x1, y1), g, s, then c.
     */
    public static void appendScallop(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.i(x1, y1);
        pathBuilder.g(x2);
        pathBuilder.s(y2);
        pathBuilder.c();
    }
}
