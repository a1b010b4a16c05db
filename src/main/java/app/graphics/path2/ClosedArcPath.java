package app.graphics.path2;

import j5.f_2;

public final class ClosedArcPath {
    /**
     * Calls s, then c, then k on corner and spread, leaving the new run open.
     */
    public static void appendClosedArc(f_2 path, float dimension, float corner, float spread) {
        path.s((float) dimension);
        path.c();
        path.k((float) corner, (float) spread);
    }
}
