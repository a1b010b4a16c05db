/*
 * Zero-argument function with no effect; every invoke just returns Unit.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyRunnable implements Function0 {
    public EmptyRunnable() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyRunnable(int i) {}
}
