package app.util3;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier that returns the result of AppUtils.noOp() each time.
 */
public final class NoOpSupplier implements Function0 {
    public NoOpSupplier() {}

    @Override
    public final Object invoke() {
        return AppUtils.noOp();
    }

    public NoOpSupplier(int i) {}
}
