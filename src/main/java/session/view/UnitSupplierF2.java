/*
 * Fills a Function0 slot where a callback has to be supplied but no work should happen.
 */
package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// No-op action that only returns Unit.
public final class UnitSupplierF2 implements Function0 {
    public UnitSupplierF2() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores its int argument.
     */
    public UnitSupplierF2(int i) {}
}
