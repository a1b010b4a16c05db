package app.graphics.path;

import j5.f_2;

public final class EdgePath {
    /**
     * i(x1, y), g(x2), then c.
     */
    public static void appendEdge(f_2 pathBuilder, float x1, float y, float x2) {
        pathBuilder.i(x1, y);
        pathBuilder.g(x2);
        pathBuilder.c();
    }
}
