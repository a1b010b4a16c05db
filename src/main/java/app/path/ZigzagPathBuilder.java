package app.path;

import j5.f_2;

public final class ZigzagPathBuilder {

    /**
     * Appends four segments, alternating g and t calls.
     */
    public static void appendShape(f_2 builder, float shape, float type, float length1, float length2) {
        builder.g(shape);
        builder.t(type);
        builder.g(length1);
        builder.t(length2);
    }
}
