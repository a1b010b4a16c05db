/*
 * Adapts MeetingApi.configureLogging to a one-argument function: invoke casts its argument to b_2
 * and returns the call's result, throwing ClassCastException for any other type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;
import qa0.b_2;

/**
 * ConfigureLoggingFunction - forwards to MeetingApi.configureLogging().
 */
public final class ConfigureLoggingFunction implements Function1 {
    public ConfigureLoggingFunction() {}

    @Override
    public final Object invoke(Object config) {
        return MeetingApi.configureLogging((b_2) config);
    }

    public ConfigureLoggingFunction(int i) {}

}
