package app.graphics.path;

import j5.f_2;

public final class BulgePath {
    /**
     * g(x1) comes before c, and k(x2, y) follows it.
     */
    public static void appendBulge(f_2 pathBuilder, float x1, float x2, float y) {
        pathBuilder.g(x1);
        pathBuilder.c();
        pathBuilder.k(x2, y);
    }
}
