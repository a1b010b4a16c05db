package db0;

import ab0.z_2;

/**
 * Each field is a separate instance, so two fields of the same type never compare identical.
 */
public final class e_2 {

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<z_2> a = new fb0.a_2<>(0);

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<z_2> b = new fb0.a_2<>(0);

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<cb0.c_2> c = new fb0.a_2<>(0);

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<n_2> d = new fb0.a_2<>(0);

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<cb0.c_2> e = new fb0.a_2<>(0);

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<z_2> a() {
        return a;
    }

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<z_2> b() {
        return b;
    }

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<cb0.c_2> c() {
        return e;
    }

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<n_2> d() {
        return d;
    }

    @org.jetbrains.annotations.NotNull
    public static final fb0.a_2<cb0.c_2> e() {
        return c;
    }
}
