package app.graphics.path2;

import j5.f_2;

public final class GridPath {
    /**
     * Calls g, k and g again in parameter order. It does not call c.
     */
    public static void appendGrid(f_2 path, float suffix, float length, float size, float scale) {
        path.g((float) suffix);
        path.k((float) length, (float) size);
        path.g((float) scale);
    }
}
