package app.graphics.path;

import j5.f_2;

public final class PetalPath {
    /**
     * Returns a new builder that already has c applied after k, h, t and h.
     */
    public static f_2 buildPetal(float x1, float y1, float x2, float y2, float x3) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.h(x2);
        pathBuilder.t(y2);
        pathBuilder.h(x3);
        pathBuilder.c();
        return pathBuilder;
    }
}
