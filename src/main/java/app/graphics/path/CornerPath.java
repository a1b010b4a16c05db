package app.graphics.path;

import j5.f_2;

public final class CornerPath {
    /**
     * Returns a new builder that starts with k(x1, y1); i and then t follow that call.
     */
    public static f_2 buildCornerPath(float x1, float y1, float x2, float y2, float y3) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.i(x2, y2);
        pathBuilder.t(y3);
        return pathBuilder;
    }
}
