/*
 * Zero-argument supplier; each invoke returns the result of a new call to
 * ActionProvider.createInitialState, unchanged.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class InitialStateSupplier implements Function0 {
    public InitialStateSupplier() {}

    @Override
    public final Object invoke() {
        return ActionProvider.createInitialState();
    }

    public InitialStateSupplier(int i) {}
}
