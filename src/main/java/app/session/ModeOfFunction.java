/*
 * Casts each argument to Integer before passing it to modeOf, so a non-Integer argument throws
 * ClassCastException.
 */
package app.session;

import kotlin.jvm.functions.Function1;

// Function adapter for RoleUiStateKt.modeOf.
public final class ModeOfFunction implements Function1 {
    public ModeOfFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        return RoleUiStateKt.modeOf((Integer) value);
    }

    public ModeOfFunction(int unused) {
    }
}
