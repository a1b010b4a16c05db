package app.graphics.path;

import j5.f_2;

public final class RimPath {
    /**
     * Alternates h and t twice. It does not end with c.
     */
    public static void appendRim(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.h(x1);
        pathBuilder.t(y1);
        pathBuilder.h(x2);
        pathBuilder.t(y2);
    }
}
