package app.graphics.path;

import j5.f_2;

public final class TrianglePath {
    /**
     * c comes after t(y1), and k(x, y2) is the final call.
     */
    public static void appendClosedTriangle(f_2 pathBuilder, float y1, float x, float y2) {
        pathBuilder.t(y1);
        pathBuilder.c();
        pathBuilder.k(x, y2);
    }
}
