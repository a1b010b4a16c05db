package app.graphics.path;

import j5.f_2;

public final class CapPath {
    /**
     * Starts with k(x1, y1), then s(y2) and g(x2). It does not end with c.
     */
    public static void appendCap(f_2 pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.k(x1, y1);
        pathBuilder.s(y2);
        pathBuilder.g(x2);
    }
}
