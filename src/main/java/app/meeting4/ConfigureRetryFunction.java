/*
 * Adapts MeetingApi.configureRetry to a one-argument function: invoke casts its argument to w0_2
 * and returns the call's result, throwing ClassCastException for any other type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;
import ma0.w0_2;

/**
 * ConfigureRetryFunction - forwards to MeetingApi.configureRetry().
 */
public final class ConfigureRetryFunction implements Function1 {
    public ConfigureRetryFunction() {}

    @Override
    public final Object invoke(Object config) {
        return MeetingApi.configureRetry((w0_2) config);
    }

    public ConfigureRetryFunction(int i) {}

}
