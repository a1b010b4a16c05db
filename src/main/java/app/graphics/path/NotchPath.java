package app.graphics.path;

import j5.f_2;

public final class NotchPath {
    /**
     * Appends h, then i, then h. It does not end with c.
     */
    public static void appendNotch(f_2 pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.h(x1);
        pathBuilder.i(x2, y);
        pathBuilder.h(x3);
    }
}
