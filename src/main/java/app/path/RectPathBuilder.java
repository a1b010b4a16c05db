package app.path;

import j5.f_2;

public final class RectPathBuilder {

    /**
     * Appends g, s, g, then t in that order.
     */
    public static void appendShape(f_2 builder, float type, float shape, float x, float y) {
        builder.g(type);
        builder.s(shape);
        builder.g(x);
        builder.t(y);
    }
}
