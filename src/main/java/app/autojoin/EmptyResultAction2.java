/*
 * Does no work when invoked; its only result is Unit.
 */
package app.autojoin;

import kotlin.jvm.functions.Function0;

public final class EmptyResultAction2 implements Function0 {
    public EmptyResultAction2() {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
