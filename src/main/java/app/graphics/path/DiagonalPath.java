package app.graphics.path;

import j5.f_2;

public final class DiagonalPath {
    /**
     * Appends to the caller's builder. It starts with k(x1, y1) and does not end with c.
     */
    public static void appendDiagonal(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.k(x1, y1);
        pathBuilder.h(x2);
        pathBuilder.t(y2);
    }
}
