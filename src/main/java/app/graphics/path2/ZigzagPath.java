package app.graphics.path2;

import j5.f_2;

public final class ZigzagPath {
    /**
     * Alternates h and s twice, with the arguments in parameter order, then calls c.
     */
    public static void appendZigzag(f_2 path, float factor, float width, float opacity, float dimension) {
        path.h((float) factor);
        path.s((float) width);
        path.h((float) opacity);
        path.s((float) dimension);
        path.c();
    }
}
