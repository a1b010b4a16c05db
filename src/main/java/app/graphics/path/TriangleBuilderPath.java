package app.graphics.path;

import j5.f_2;

public final class TriangleBuilderPath {
    /**
     * Returns a new builder with k(x1, y) and h(x2). No c is called.
     */
    public static f_2 buildTriangle(float x1, float y, float x2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y);
        pathBuilder.h(x2);
        return pathBuilder;
    }
}
