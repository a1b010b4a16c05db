package app.graphics.path;

import j5.f_2;

public final class RoundedStepPath {
    /**
     * Appends to the caller's builder in place. It ends with c, after the two h/t and h/s pairs.
     */
    public static void appendRoundedStep(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.h(x1);
        pathBuilder.t(y1);
        pathBuilder.h(x2);
        pathBuilder.s(y2);
        pathBuilder.c();
    }
}
