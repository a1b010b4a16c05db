package app.graphics.path;

import j5.f_2;

public final class SawPath {
    /**
     * Alternates t and h twice, starting with t. It does not end with c.
     */
    public static void appendSaw(f_2 pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.t(y1);
        pathBuilder.h(x1);
        pathBuilder.t(y2);
        pathBuilder.h(x2);
    }
}
