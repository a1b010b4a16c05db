package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class BooleanConsumerLambda implements Function1 {
    public BooleanConsumerLambda() {
    }

    // Implementation to satisfy Function1 interface
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();  // unbox Boolean, then ignore result
        return t2_2.a;
    }

    public BooleanConsumerLambda(int i) {
    }
}
