package app.graphics.path2;

import j5.f_2;

public final class BendPath {
    /**
     * Appends h, then i on factor and size, then g. It does not call c.
     */
    public static void appendBend(f_2 path, float corner, float factor, float size, float radius) {
        path.h((float) corner);
        path.i((float) factor, (float) size);
        path.g((float) radius);
    }
}
