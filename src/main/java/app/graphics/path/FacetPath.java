package app.graphics.path;

import j5.f_2;

public final class FacetPath {
    /**
     * t, h, s, g, then c. The coordinates are consumed in parameter order.
     */
    public static void appendFacet(f_2 pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.t(y1);
        pathBuilder.h(x1);
        pathBuilder.s(y2);
        pathBuilder.g(x2);
        pathBuilder.c();
    }
}
