package app.path;

import j5.f_2;

public final class LoopPathBuilder {

    /**
     * Unlike the other builders this one ends with c(), closing the shape.
     */
    public static void appendShape(f_2 builder, float count, float size, float length, float x) {
        builder.j(count, size);
        builder.s(length);
        builder.g(x);
        builder.c();
    }
}
