package app.graphics.path;

import j5.f_2;

public final class BlockPath {
    /**
     * t, h, then j(x2, y2), with no closing c.
     */
    public static void appendBlock(f_2 pathBuilder, float y1, float x1, float x2, float y2) {
        pathBuilder.t(y1);
        pathBuilder.h(x1);
        pathBuilder.j(x2, y2);
    }
}
