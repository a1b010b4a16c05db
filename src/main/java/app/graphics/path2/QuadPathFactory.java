package app.graphics.path2;

import j5.f_2;

public final class QuadPathFactory {
    /**
     * Returns a new path with k on corner and scale, then t with height. It stays open.
     */
    public static f_2 createQuadPath(float corner, float scale, float height) {
        f_2 path = new f_2();
        path.k((float) corner, (float) scale);
        path.t((float) height);
        return path;
    }
}
