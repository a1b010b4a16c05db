package app.graphics.path;

import j5.f_2;

public final class TabPath {
    /**
     * t and g come before c, and k(x2, y2) runs after it.
     */
    public static void appendTab(f_2 pathBuilder, float y1, float x1, float x2, float y2) {
        pathBuilder.t(y1);
        pathBuilder.g(x1);
        pathBuilder.c();
        pathBuilder.k(x2, y2);
    }
}
