package app.graphics.path;

import j5.f_2;

public final class FanPath {
    /**
     * Returns a new builder with k, i(x2, y2) and g(x3). No c is called.
     */
    public static f_2 buildFan(float x1, float y1, float x2, float y2, float x3) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.i(x2, y2);
        pathBuilder.g(x3);
        return pathBuilder;
    }
}
