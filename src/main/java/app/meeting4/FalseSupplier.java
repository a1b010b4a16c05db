/*
 * A Function0 whose invoke always returns a boxed false. The int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    public FalseSupplier() {
    }

    @Override 
    public final Object invoke() {
        return false;
    }

    public FalseSupplier(int marker) {
    }
}
