package app.graphics.path2;

import j5.f_2;

public final class OpenCurvePath {
    /**
     * Returns a new path rather than mutating one. It starts with k on factor and offset, then t,
     * h and s, and stays open.
     */
    public static f_2 createOpenCurve(float factor, float offset, float corner, float width, float dimension) {
        f_2 path = new f_2();
        path.k((float) factor, (float) offset);
        path.t((float) corner);
        path.h((float) width);
        path.s((float) dimension);
        return path;
    }
}
