package app.graphics.path;

import j5.f_2;

public final class HalfwayPath {
    /**
     * Returns a new builder with k(x, y1) followed by s(y2).
     */
    public static f_2 buildHalfway(float x, float y1, float y2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x, y1);
        pathBuilder.s(y2);
        return pathBuilder;
    }
}
