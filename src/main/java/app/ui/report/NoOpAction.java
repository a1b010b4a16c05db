/*
 * Does nothing when invoked; every call just returns Unit.
 */
package app.ui.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
