package app.path;

import j5.f_2;

public final class StepPathBuilder {

    /**
     * The calls alternate h/s/h/t, so argument order matters.
     */
    public static void appendShape(f_2 builder, float type, float i, float shape1, float shape2) {
        builder.h(type);
        builder.s(i);
        builder.h(shape1);
        builder.t(shape2);
    }
}
