package app.graphics.path;

import j5.f_2;

public final class StepPath {
    /**
     * h(x), t(y), then c.
     */
    public static void appendStep(f_2 pathBuilder, float x, float y) {
        pathBuilder.h(x);
        pathBuilder.t(y);
        pathBuilder.c();
    }
}
