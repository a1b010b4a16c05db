package app.graphics.path2;

import j5.f_2;

public final class ArcCurvePath {
    /**
     * The first g is followed by c. Then k and a second g continue from there, left open.
     */
    public static void appendArcCurve(f_2 path, float dimension, float corner, float length, float radius) {
        path.g((float) dimension);
        path.c();
        path.k((float) corner, (float) length);
        path.g((float) radius);
    }
}
