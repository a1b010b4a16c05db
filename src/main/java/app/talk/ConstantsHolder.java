/*
 * Holds two int constants and one shared instance built through the constructor whose int argument
 * is ignored.
 */
package app.talk;

import androidx.annotation.NonNull;

public final class ConstantsHolder {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    @NonNull
    public static final ConstantsHolder INSTANCE = new ConstantsHolder(0);

    public ConstantsHolder() {
    }

    public ConstantsHolder(int marker) {
    }
}
