package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class NoOpCallback implements Function0 {
    public NoOpCallback() {
    }

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public NoOpCallback(int i) {
    }
}
