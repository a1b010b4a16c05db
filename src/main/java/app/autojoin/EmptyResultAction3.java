/*
 * Invoking it has no effect and simply returns Unit.
 */
package app.autojoin;

import kotlin.jvm.functions.Function0;

public final class EmptyResultAction3 implements Function0 {
    public EmptyResultAction3() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
