package app.graphics.path;

import j5.f_2;

public final class RampBuilderPath {
    /**
     * Returns a new builder with k(x1, y1), s(y2) and j(x2, y3). No c is called.
     */
    public static f_2 buildRampPath(float x1, float y1, float y2, float x2, float y3) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.s(y2);
        pathBuilder.j(x2, y3);
        return pathBuilder;
    }
}
