package app.graphics.path2;

import j5.f_2;

public final class LineCurvePath {
    /**
     * Mutates in place in the order h, t, then the two-argument j. It does not end with c.
     */
    public static void appendLineCurve(f_2 path, float corner, float depth, float spread, float opacity) {
        path.h((float) corner);
        path.t((float) depth);
        path.j((float) spread, (float) opacity);
    }
}
