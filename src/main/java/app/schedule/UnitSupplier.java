/*
 * A no-argument function that does nothing and returns Unit.INSTANCE; the int constructor ignores
 * its argument.
 */
package app.schedule;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public UnitSupplier() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier(int i) {
    }
}
