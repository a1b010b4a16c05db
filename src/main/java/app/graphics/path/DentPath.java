package app.graphics.path;

import j5.f_2;

public final class DentPath {
    /**
     * j(x1, y1), t, then g. It does not end with c.
     */
    public static void appendDent(f_2 pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.j(x1, y1);
        pathBuilder.t(y2);
        pathBuilder.g(x2);
    }
}
