package app.path;

import j5.f_2;

public final class QuadPathFactory {

    /**
     * Starts with k, then j with two arguments, then g.
     */
    public static f_2 createPath(float count, float size, float i, float x, float count1) {
        f_2 builder = new f_2();
        builder.k(count, size);
        builder.j(i, x);
        builder.g(count1);
        return builder;
    }
}
