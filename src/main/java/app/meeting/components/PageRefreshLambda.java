package app.meeting.components;

import g4.p2_2;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class PageRefreshLambda implements Function1 {
    public final p2_2 state;

    public PageRefreshLambda(p2_2 intState) {
        this.state = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        p2_2 intState = this.state;
        // A null argument fails here when the call unboxes it.
        DatePickerKt.setIntState(intState, (Integer) obj);
        return t2_2.a;
    }
}
