package app.graphics.path2;

import j5.f_2;

public final class CurveLinePath {
    /**
     * Mutates the path in the order g, t, i, then finishes with c.
     */
    public static void appendCurveLine(f_2 path, float dimension, float size, float offset, float factor) {
        path.g((float) dimension);
        path.t((float) size);
        path.i((float) offset, (float) factor);
        path.c();
    }
}
