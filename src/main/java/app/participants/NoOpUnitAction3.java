/*
 * Zero-argument Kotlin function that only returns Unit, usable as an empty callback; either
 * constructor works.
 */
package app.participants;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction3 implements Function0 {
    public NoOpUnitAction3() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    // The argument is not used.
    public NoOpUnitAction3(int i) {
    }
}
