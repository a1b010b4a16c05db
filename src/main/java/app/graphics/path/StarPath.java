package app.graphics.path;

import j5.f_2;

public final class StarPath {
    /**
     * Returns a new builder with k, then h(x2), then i(x3, y2). No c is called.
     */
    public static f_2 buildStar(float x1, float y1, float x2, float x3, float y2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.h(x2);
        pathBuilder.i(x3, y2);
        return pathBuilder;
    }
}
