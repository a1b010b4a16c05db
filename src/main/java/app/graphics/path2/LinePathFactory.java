package app.graphics.path2;

import j5.f_2;

public final class LinePathFactory {
    /**
     * Returns a fresh path that starts with k at x, y, then g and t. It does not call c.
     */
    public static f_2 createLinePath(float x, float y, float length, float spread) {
        f_2 path = new f_2();
        path.k((float) x, (float) y);
        path.g((float) length);
        path.t((float) spread);
        return path;
    }
}
