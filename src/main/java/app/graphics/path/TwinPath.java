package app.graphics.path;

import j5.f_2;

public final class TwinPath {
    /**
     * Two i calls, then c.
     */
    public static void appendTwin(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.i(x1, y1);
        pathBuilder.i(x2, y2);
        pathBuilder.c();
    }
}
