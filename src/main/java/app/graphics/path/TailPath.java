package app.graphics.path;

import j5.f_2;

public final class TailPath {
    /**
     * c is called before anything else, then k(x1, y) and h(x2).
     */
    public static void appendTail(f_2 pathBuilder, float x1, float y, float x2) {
        pathBuilder.c();
        pathBuilder.k(x1, y);
        pathBuilder.h(x2);
    }
}
