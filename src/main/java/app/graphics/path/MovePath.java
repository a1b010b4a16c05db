package app.graphics.path;

import j5.f_2;

public final class MovePath {
    /**
     * Returns a new builder holding only k(x, y).
     */
    public static f_2 buildMove(float x, float y) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x, y);
        return pathBuilder;
    }
}
