package app.graphics.path;

import j5.f_2;

public final class FoldPath {
    /**
     * g, s, g, then c. x1 and x2 go to separate g calls.
     */
    public static void appendFold(f_2 pathBuilder, float x1, float y, float x2) {
        pathBuilder.g(x1);
        pathBuilder.s(y);
        pathBuilder.g(x2);
        pathBuilder.c();
    }
}
