package db0;

import ab0.z_2;

/**
 * Each field is a separate instance, so two fields of the same type never compare identical.
 */
public final class e_2 {

    @pi0.l_2
    public static final fb0.a_2<z_2> a = new fb0.a_2<>(0);

    @pi0.l_2
    public static final fb0.a_2<z_2> b = new fb0.a_2<>(0);

    @pi0.l_2
    public static final fb0.a_2<cb0.c_2> c = new fb0.a_2<>(0);

    @pi0.l_2
    public static final fb0.a_2<n_2> d = new fb0.a_2<>(0);

    @pi0.l_2
    public static final fb0.a_2<cb0.c_2> e = new fb0.a_2<>(0);

    @pi0.l_2
    public static final fb0.a_2<z_2> a() {
        return a;
    }

    @pi0.l_2
    public static final fb0.a_2<z_2> b() {
        return b;
    }

    @pi0.l_2
    public static final fb0.a_2<cb0.c_2> c() {
        return e;
    }

    @pi0.l_2
    public static final fb0.a_2<n_2> d() {
        return d;
    }

    @pi0.l_2
    public static final fb0.a_2<cb0.c_2> e() {
        return c;
    }
}
