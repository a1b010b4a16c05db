package app.graphics.path;

import j5.f_2;

public final class ZigzagPath {
    /**
     * Four calls in a fixed alternating order, s/h/t/h. It does not end with c.
     */
    public static void appendZigzag(f_2 pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.s(y1);
        pathBuilder.h(x1);
        pathBuilder.t(y2);
        pathBuilder.h(x2);
    }
}
