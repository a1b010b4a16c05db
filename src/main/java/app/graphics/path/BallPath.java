package app.graphics.path;

import j5.f_2;

public final class BallPath {
    /**
     * s(y1), i(x, y2), then c.
     */
    public static void appendBall(f_2 pathBuilder, float y1, float x, float y2) {
        pathBuilder.s(y1);
        pathBuilder.i(x, y2);
        pathBuilder.c();
    }
}
