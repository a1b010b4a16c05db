/*
 * A no-argument Kotlin function that does nothing and returns Unit. The int constructor ignores
 * its argument.
 */
package app.composeui;

import kotlin.jvm.functions.Function0;

public final class NoOpActionThree implements Function0 {
    public NoOpActionThree(int i) {
        this();
    }

    public NoOpActionThree() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
