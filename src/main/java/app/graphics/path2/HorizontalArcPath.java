package app.graphics.path2;

import j5.f_2;

public final class HorizontalArcPath {
    /**
     * Appends h, s and g to the caller's path, then c.
     */
    public static void appendHorizontalArc(f_2 path, float size, float corner, float spread) {
        path.h((float) size);
        path.s((float) corner);
        path.g((float) spread);
        path.c();
    }
}
