/*
 * A zero-argument supplier that returns the poll repository from
 * MeetingInjection.INSTANCE.requirePollRepository each time it is invoked.
 */
package app.autojoin;

import meeting.injection.MeetingInjection;

import kotlin.jvm.functions.Function0;

public final class ServiceFunction implements Function0 {
    public ServiceFunction() {}

    @Override
    public final Object invoke() {
        return MeetingInjection.INSTANCE.requirePollRepository();
    }

    // The int argument is not used.
    public ServiceFunction(int i) {}
}
