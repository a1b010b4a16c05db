/*
 * Function0 with no side effect that returns Unit.INSTANCE each time it is invoked.
 */
package app.audio2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitAction2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
