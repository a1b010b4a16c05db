package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {
    public BooleanConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return t2_2.a;
    }

    public BooleanConsumer(int i) {}
}
