package app.graphics.path;

import j5.f_2;

public final class PeakPath {
    /**
     * s(y), h(x), then c.
     */
    public static void appendPeak(f_2 pathBuilder, float y, float x) {
        pathBuilder.s(y);
        pathBuilder.h(x);
        pathBuilder.c();
    }
}
