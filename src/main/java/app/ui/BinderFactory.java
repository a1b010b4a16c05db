package app.ui;

import android.os.Binder;

/**
 * Each createBinder call returns a new Binder that carries the given descriptor.
 */
public final class BinderFactory {
    /** Creates a {@link Binder} with the given descriptor. */
    public static Binder createBinder(String descriptor) {
        return new Binder(descriptor);
    }
}
