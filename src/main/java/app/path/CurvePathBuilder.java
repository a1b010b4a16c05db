package app.path;

import j5.f_2;

public final class CurvePathBuilder {

    /**
     * Appends h, s, g, then t segments in that order.
     */
    public static void appendShape(f_2 builder,float type,float shape,float length1,float length2) {
        builder.h(type);
        builder.s(shape);
        builder.g(length1);
        builder.t(length2);
    }
}
