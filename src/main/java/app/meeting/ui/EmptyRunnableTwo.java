/*
 * No-op zero-argument function: invoke touches no state and returns Kotlin's Unit singleton.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyRunnableTwo implements Function0 {
    public EmptyRunnableTwo() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyRunnableTwo(int i) {}
}
