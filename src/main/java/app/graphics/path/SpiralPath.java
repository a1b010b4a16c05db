package app.graphics.path;

import j5.f_2;

public final class SpiralPath {
    /**
     * Returns a new builder with k(x1, y1), t, g and s. No c is called.
     */
    public static f_2 buildSpiral(float x1, float y1, float y2, float x2, float y3) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.t(y2);
        pathBuilder.g(x2);
        pathBuilder.s(y3);
        return pathBuilder;
    }
}
