package app.graphics.path;

import j5.f_2;

public final class SweepPath {
    /**
     * i(x1, y1), s, then g. It does not end with c.
     */
    public static void appendSweep(f_2 pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.i(x1, y1);
        pathBuilder.s(y2);
        pathBuilder.g(x2);
    }
}
