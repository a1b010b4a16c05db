package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier of a lambda that does nothing: Unit each time.
 */
public final class NoOpSupplier implements Function0 {
    public NoOpSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpSupplier(int i) {}
}
