package app.meeting.components;

import g4.p2_2;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class PageReloadLambda implements Function1 {
    public final p2_2 state;

    public PageReloadLambda(p2_2 intState) {
        this.state = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        p2_2 intState = this.state;
        DatePickerKt.storeIntState(intState, (Integer) obj);
        return t2_2.a;
    }
}
