package app.navigation;

import java.lang.ref.WeakReference;

import pi0.l_2;
import pi0.m_2;

import compose.runtime.support.c0_2;

/**
 * Holds the value only weakly. get() returns null once the referent is collected or clear() has
 * run.
 */
@c0_2(parameters = 0)
public final class WeakRefHolder<T> {
    public static final int STABILITY_BITS = 8;
    @l_2
    public final WeakReference<T> ref;

    public WeakRefHolder(@l_2 T t) {
        this.ref = new WeakReference<>(t);
    }

    public final void clear() {
        this.ref.clear();
    }

    @m_2
    public final T get() {
        return this.ref.get();
    }
}
