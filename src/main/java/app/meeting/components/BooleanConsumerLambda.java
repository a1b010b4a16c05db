package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class BooleanConsumerLambda implements Function1 {
    public BooleanConsumerLambda() {
    }

    // Implementation to satisfy Function1 interface
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();  // unbox Boolean, then ignore result
        return Unit.INSTANCE;
    }

    public BooleanConsumerLambda(int i) {
    }
}
