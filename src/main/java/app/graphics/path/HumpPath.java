package app.graphics.path;

import j5.f_2;

public final class HumpPath {
    /**
     * g, t, h, s, then c. Each coordinate is used once, in parameter order.
     */
    public static void appendHump(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.g(x1);
        pathBuilder.t(y1);
        pathBuilder.h(x2);
        pathBuilder.s(y2);
        pathBuilder.c();
    }
}
