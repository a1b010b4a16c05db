package app.meeting4;

import kotlin.jvm.functions.Function1;

import va0.j_2;

/**
 * Adapts MeetingApi.configureDefaults to a Function1. The argument is cast to j_2, so any other
 * type throws.
 */
public final class ValueMapper implements Function1 {
    public ValueMapper() {}

    public ValueMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingApi.configureDefaults((j_2) obj);
    }
}
