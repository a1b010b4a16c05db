package app.graphics.path;

import j5.f_2;

public final class LeapPath {
    /**
     * j(x1, y1), i(x2, y2), then c.
     */
    public static void appendLeap(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.j(x1, y1);
        pathBuilder.i(x2, y2);
        pathBuilder.c();
    }
}
