/*
 * A no-argument function that does nothing and returns Unit.INSTANCE; the int constructor ignores
 * its argument.
 */
package app.schedule;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplierA implements Function0 {
    public UnitSupplierA() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplierA(int i) {
    }
}
