package app.graphics.path;

import j5.f_2;

public final class BowPath {
    /**
     * c comes first, then k(x, y1) and t(y2).
     */
    public static void appendBow(f_2 pathBuilder, float x, float y1, float y2) {
        pathBuilder.c();
        pathBuilder.k(x, y1);
        pathBuilder.t(y2);
    }
}
