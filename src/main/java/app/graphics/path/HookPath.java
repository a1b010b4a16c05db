package app.graphics.path;

import j5.f_2;

public final class HookPath {
    /**
     * Starts with k(x1, y1) on the caller's builder. It does not end with c.
     */
    public static void appendHook(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.k(x1, y1);
        pathBuilder.h(x2);
        pathBuilder.s(y2);
    }
}
