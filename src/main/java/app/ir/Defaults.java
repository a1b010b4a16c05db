/*
 * Holds a stateless type with one shared INSTANCE; both constructors ignore their input.
 */
package app.ir;

import androidx.annotation.NonNull;

public final class Defaults {
    @NonNull
    public static final Defaults INSTANCE = new Defaults(0);

    public Defaults() {
    }

    public Defaults(int unused) {
    }
}
