package app.graphics.path2;

import j5.f_2;

public final class SweepPathFactory {
    /**
     * Returns a new path: k, then j on suffix and size, then s. The path is not closed.
     */
    public static f_2 createSweepPath(float factor, float length, float suffix, float size, float offset) {
        f_2 path = new f_2();
        path.k((float) factor, (float) length);
        path.j((float) suffix, (float) size);
        path.s((float) offset);
        return path;
    }
}
