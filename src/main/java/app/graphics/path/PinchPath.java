package app.graphics.path;

import j5.f_2;

public final class PinchPath {
    /**
     * h and s come before c, and k(x2, y2) runs after it.
     */
    public static void appendPinch(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.h(x1);
        pathBuilder.s(y1);
        pathBuilder.c();
        pathBuilder.k(x2, y2);
    }
}
