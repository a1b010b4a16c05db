package app.graphics.path;

import j5.f_2;

public final class RampPath {
    /**
     * t(y), h(x), then c.
     */
    public static void appendRamp(f_2 pathBuilder, float y, float x) {
        pathBuilder.t(y);
        pathBuilder.h(x);
        pathBuilder.c();
    }
}
