package app.graphics.path;

import j5.f_2;

public final class CurlPath {
    /**
     * g(x1) comes before c, and then k(x2, y1) and t(y2) follow.
     */
    public static void appendCurl(f_2 pathBuilder, float x1, float x2, float y1, float y2) {
        pathBuilder.g(x1);
        pathBuilder.c();
        pathBuilder.k(x2, y1);
        pathBuilder.t(y2);
    }
}
