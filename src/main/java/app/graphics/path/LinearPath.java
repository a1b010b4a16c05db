package app.graphics.path;

import j5.f_2;

public final class LinearPath {
    /**
     * Returns a new builder with k(x1, y1) followed by l(x2, y2).
     */
    public static f_2 buildLinearPath(float x1, float y1, float x2, float y2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.l(x2, y2);
        return pathBuilder;
    }
}
