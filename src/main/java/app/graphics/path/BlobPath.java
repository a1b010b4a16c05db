package app.graphics.path;

import j5.f_2;

public final class BlobPath {
    /**
     * i(x1, y1), h, t, with no closing c.
     */
    public static void appendBlob(f_2 pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.i(x1, y1);
        pathBuilder.h(x2);
        pathBuilder.t(y2);
    }
}
