package app.graphics.path;

import j5.f_2;

public final class DiagonalBuilderPath {
    /**
     * Returns a new builder with k(x1, y1) followed by i(x2, y2). The call sequence is the same as
     * in CornerPath but without t.
     */
    public static f_2 buildDiagonalPath(float x1, float y1, float x2, float y2) {
        f_2 pathBuilder = new f_2();
        pathBuilder.k(x1, y1);
        pathBuilder.i(x2, y2);
        return pathBuilder;
    }
}
