package app.graphics.path2;

import j5.f_2;

public final class ArcLinePath {
    /**
     * Appends g, then i with scale and factor, then c.
     */
    public static void appendArcLine(f_2 path, float offset, float scale, float factor) {
        path.g((float) offset);
        path.i((float) scale, (float) factor);
        path.c();
    }
}
