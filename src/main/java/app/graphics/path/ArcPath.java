package app.graphics.path;

import j5.f_2;

public final class ArcPath {
    /**
     * i, t, then h, applied to the caller's builder with no c.
     */
    public static void appendArc(f_2 pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.i(x1, y1);
        pathBuilder.t(y2);
        pathBuilder.h(x2);
    }
}
