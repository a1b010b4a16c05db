package app.graphics.path;

import j5.f_2;

public final class CornerEdgePath {
    /**
     * Starts with k(x1, y1), then g(x2) and s(y2). It does not end with c.
     */
    public static void appendCorner(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.k(x1, y1);
        pathBuilder.g(x2);
        pathBuilder.s(y2);
    }
}
