package app.graphics.path;

import j5.f_2;

public final class DropPath {
    /**
     * g, t, h, with no closing c.
     */
    public static void appendDrop(f_2 pathBuilder, float x1, float y, float x2) {
        pathBuilder.g(x1);
        pathBuilder.t(y);
        pathBuilder.h(x2);
    }
}
