package app.graphics.path2;

import j5.f_2;

public final class CurveSegmentFactory {
    /**
     * Returns a new path: k on width and height, i on size and dimension, then s. It does not
     * close it.
     */
    public static f_2 createCurveSegment(float width, float height, float size, float dimension, float depth) {
        f_2 path = new f_2();
        path.k((float) width, (float) height);
        path.i((float) size, (float) dimension);
        path.s((float) depth);
        return path;
    }
}
