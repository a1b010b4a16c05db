package app.graphics.path;

import j5.f_2;

public final class QuadPath {
    /**
     * Returns a new builder with k(x1, y1) followed by j(x2, y2).
     */
    public static f_2 buildQuadPath(float x1, float y1, float x2, float y2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.j(x2, y2);
        return pathBuilder;
    }
}
