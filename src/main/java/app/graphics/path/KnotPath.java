package app.graphics.path;

import j5.f_2;

public final class KnotPath {
    public static void appendKnot(f_2 pathBuilder, float x1, float y, float x2) {
        // h, t, h. x1 and x2 go to separate h calls.
        pathBuilder.h(x1);
        pathBuilder.t(y);
        pathBuilder.h(x2);
    }
}
