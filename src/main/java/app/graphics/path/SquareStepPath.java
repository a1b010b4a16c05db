package app.graphics.path;

import j5.f_2;

public final class SquareStepPath {
    /**
     * The call to c comes between h(x1) and k(x2, y), so the calls on either side of it are
     * separated by c.
     */
    public static void appendSquareStep(f_2 pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.h(x1);
        pathBuilder.c();
        pathBuilder.k(x2, y);
        pathBuilder.h(x3);
    }
}
