/*
 * Zero-argument supplier; each invoke returns the result of a new call to
 * ActionProvider.createInitialSelection, unchanged.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class InitialSelectionSupplier implements Function0 {
    public InitialSelectionSupplier() {}

    @Override
    public final Object invoke() {
        return ActionProvider.createInitialSelection();
    }

    public InitialSelectionSupplier(int i) {}
}
