package app.graphics.path2;

import j5.f_2;

public final class TriangleCurvePath {
    /**
     * Appends t, h, s in parameter order to the caller's path. It does not call c.
     */
    public static void appendTriangleCurve(f_2 path, float width, float corner, float length) {
        path.t((float) width);
        path.h((float) corner);
        path.s((float) length);
    }
}
