package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class NoOpLambda implements Function0 {
    public NoOpLambda() {
    }

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public NoOpLambda(int i) {
    }
}
