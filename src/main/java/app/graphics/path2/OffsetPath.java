package app.graphics.path2;

import j5.f_2;

public final class OffsetPath {
    /**
     * Appends i with height and scale, then h with width, then c.
     */
    public static void appendOffset(f_2 path, float height, float scale, float width) {
        path.i((float) height, (float) scale);
        path.h((float) width);
        path.c();
    }
}
