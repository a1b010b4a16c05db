package app.graphics.path2;

import j5.f_2;

public final class CurvePathFactory {
    /**
     * Returns a new path: k on size and factor, t, then j on width and depth. It does not close
     * it.
     */
    public static f_2 createCurvePath(float size, float factor, float offset, float width, float depth) {
        f_2 path = new f_2();
        path.k((float) size, (float) factor);
        path.t((float) offset);
        path.j((float) width, (float) depth);
        return path;
    }
}
