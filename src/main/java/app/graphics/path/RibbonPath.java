package app.graphics.path;

import j5.f_2;

public final class RibbonPath {
    /**
     * y1 and y3 go to t calls. x and y2 go together to i.
     */
    public static void appendRibbon(f_2 pathBuilder, float y1, float x, float y2, float y3) {
        pathBuilder.t(y1);
        pathBuilder.i(x, y2);
        pathBuilder.t(y3);
    }
}
