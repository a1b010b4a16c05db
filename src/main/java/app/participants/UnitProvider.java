/*
 * Zero-argument Kotlin function that returns the Unit singleton with no side effect; both
 * constructors produce the same behaviour.
 */
package app.participants;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
    public UnitProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    // The argument is not used.
    public UnitProvider(int i) {
    }
}
