package app.graphics.path2;

import j5.f_2;

public final class QuadCornerPath {
    /**
     * Appends to the caller's path in place. The two-argument j comes before g and the closing c.
     */
    public static void appendQuadCorners(f_2 path, float height, float corner, float spread) {
        path.j((float) height, (float) corner);
        path.g((float) spread);
        path.c();
    }
}
