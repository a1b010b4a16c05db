package app.graphics.path;

import j5.f_2;

public final class BridgePath {
    /**
     * t, h, t, then c. y1 and y2 each go to their own t call.
     */
    public static void appendBridge(f_2 pathBuilder, float y1, float x, float y2) {
        pathBuilder.t(y1);
        pathBuilder.h(x);
        pathBuilder.t(y2);
        pathBuilder.c();
    }
}
