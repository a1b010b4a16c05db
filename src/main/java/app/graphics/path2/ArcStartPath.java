package app.graphics.path2;

import j5.f_2;

public final class ArcStartPath {
    /**
     * Appends in place in the order s, h, t. It does not call c, so the path is left open.
     */
    public static void appendArcStart(f_2 path, float width, float corner, float offset) {
        path.s((float) width);
        path.h((float) corner);
        path.t((float) offset);
    }
}
