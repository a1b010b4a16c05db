package app.graphics.path;

import j5.f_2;

public final class NickPath {
    /**
     * Same calls as NotchPath, with an extra c at the end.
     */
    public static void appendNick(f_2 pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.h(x1);
        pathBuilder.i(x2, y);
        pathBuilder.h(x3);
        pathBuilder.c();
    }
}
