package app.graphics.path;

import j5.f_2;

public final class WedgePath {
    /**
     * t and h come before c. k(x2, y2) runs after c.
     */
    public static void appendWedge(f_2 pathBuilder, float y1, float x1, float x2, float y2) {
        pathBuilder.t(y1);
        pathBuilder.h(x1);
        pathBuilder.c();
        pathBuilder.k(x2, y2);
    }
}
