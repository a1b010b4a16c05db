package app.graphics.path2;

import j5.f_2;

public final class DoubleCurvePath {
    /**
     * Calls t twice, with h between, then g. It does not end with c.
     */
    public static void appendDoubleCurve(f_2 path, float width, float corner, float offset, float factor) {
        path.t((float) width);
        path.h((float) corner);
        path.t((float) offset);
        path.g((float) factor);
    }
}
