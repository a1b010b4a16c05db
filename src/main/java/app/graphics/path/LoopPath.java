package app.graphics.path;

import j5.f_2;

public final class LoopPath {
    /**
     * h, t, j(x2, y2), then c last.
     */
    public static void appendLoop(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.h(x1);
        pathBuilder.t(y1);
        pathBuilder.j(x2, y2);
        pathBuilder.c();
    }
}
