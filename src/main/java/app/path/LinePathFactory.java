package app.path;

import j5.f_2;

public final class LinePathFactory {

    /**
     * k comes first to start the path; i takes two arguments.
     */
    public static f_2 createPath(float size, float count, float shape, float type, float i) {
        f_2 builder = new f_2();
        builder.k(size, count);
        builder.i(shape, type);
        builder.h(i);
        return builder;
    }
}
