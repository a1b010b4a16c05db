package app.graphics.path;

import j5.f_2;

public final class LobePath {
    /**
     * t, h, t, g, then c. The four coordinates are used once each, in parameter order.
     */
    public static void appendLobe(f_2 pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.t(y1);
        pathBuilder.h(x1);
        pathBuilder.t(y2);
        pathBuilder.g(x2);
        pathBuilder.c();
    }
}
