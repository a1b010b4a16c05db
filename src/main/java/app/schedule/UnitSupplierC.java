/*
 * A no-argument function that does nothing and returns Unit.INSTANCE; the int constructor ignores
 * its argument.
 */
package app.schedule;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplierC implements Function0 {
    public UnitSupplierC() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplierC(int i) {
    }
}
