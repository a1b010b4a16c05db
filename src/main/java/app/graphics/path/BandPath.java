package app.graphics.path;

import j5.f_2;

public final class BandPath {
    /**
     * y1 and y3 go to t calls. x and y2 go together to j.
     */
    public static void appendBand(f_2 pathBuilder, float y1, float x, float y2, float y3) {
        pathBuilder.t(y1);
        pathBuilder.j(x, y2);
        pathBuilder.t(y3);
    }
}
