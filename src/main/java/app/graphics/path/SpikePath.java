package app.graphics.path;

import j5.f_2;

public final class SpikePath {
    /**
     * h(x1), j(x2, y), then c last.
     */
    public static void appendSpike(f_2 pathBuilder, float x1, float x2, float y) {
        pathBuilder.h(x1);
        pathBuilder.j(x2, y);
        pathBuilder.c();
    }
}
