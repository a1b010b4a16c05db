package app.graphics.path2;

import j5.f_2;

public final class CubicCornerPath {
    /**
     * Mutates the given path in place. The call order s, h, t, g, c is significant and then ends
     * with c.
     */
    public static void appendCubicCorners(f_2 path, float offset, float dimension, float radius, float width) {
        path.s((float) offset);
        path.h((float) dimension);
        path.t((float) radius);
        path.g((float) width);
        path.c();
    }
}
