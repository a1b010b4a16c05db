package app.graphics.path2;

import j5.f_2;

public final class CurveJoinPath {
    /**
     * Mutates the path in the order t, two-argument j, h. It does not end with c.
     */
    public static void appendCurveJoin(f_2 path, float corner, float width, float scale, float spread) {
        path.t((float) corner);
        path.j((float) width, (float) scale);
        path.h((float) spread);
    }
}
