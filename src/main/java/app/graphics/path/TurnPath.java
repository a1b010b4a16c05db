package app.graphics.path;

import j5.f_2;

public final class TurnPath {
    public static void appendTurn(f_2 pathBuilder, float x1, float y1, float y2, float x2) {
        // j(x1, y1), t, then h. It does not end with c.
        pathBuilder.j(x1, y1);
        pathBuilder.t(y2);
        pathBuilder.h(x2);
    }
}
