/*
 * Does nothing when invoked apart from returning Unit.INSTANCE; the int constructor ignores its
 * argument.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class NoOpCallback implements Function0 {
    public NoOpCallback() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback(int i) {
    }
}
