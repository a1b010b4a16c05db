package app.graphics.path;

import j5.f_2;

public final class BraidPath {
    /**
     * t, h, t, with no closing c.
     */
    public static void appendBraid(f_2 pathBuilder, float y1, float x, float y2) {
        pathBuilder.t(y1);
        pathBuilder.h(x);
        pathBuilder.t(y2);
    }
}
