/*
 * A one-argument callback that casts its argument to Integer and hands it, with the MutableState
 * captured at construction, to DatePickerKt.setIntState, then returns Unit.INSTANCE.
 */
package app.meeting.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class PageRefreshLambda implements Function1 {
    public final MutableState state;

    public PageRefreshLambda(MutableState intState) {
        this.state = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState intState = this.state;
        DatePickerKt.setIntState(intState, (Integer) obj);
        return Unit.INSTANCE;
    }
}
