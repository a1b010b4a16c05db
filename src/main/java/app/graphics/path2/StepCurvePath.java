package app.graphics.path2;

import j5.f_2;

public final class StepCurvePath {
    /**
     * Calls h and s, then g and s again, then c to finish.
     */
    public static void appendStepCurve(f_2 path, float width, float length, float suffix, float dimension) {
        path.h((float) width);
        path.s((float) length);
        path.g((float) suffix);
        path.s((float) dimension);
        path.c();
    }
}
