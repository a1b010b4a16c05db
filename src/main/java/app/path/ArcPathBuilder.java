package app.path;

import j5.f_2;

public final class ArcPathBuilder {

    /**
     * Appends only three segments, t then g then s.
     */
    public static void appendShape(f_2 builder, float type, float i, float type1) {
        builder.t(type);
        builder.g(i);
        builder.s(type1);
    }
}
