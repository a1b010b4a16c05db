package app.path;

import j5.f_2;

public final class CubicPathFactory {

    /**
     * Starts a new builder with k(length, x) and then appends three segments.
     */
    public static f_2 createPath(float length, float x, float shape, float i, float type) {
        f_2 builder = new f_2();
        builder.k(length, x);
        builder.s(shape);
        builder.g(i);
        builder.t(type);
        return builder;
    }
}
