/*
 * A zero-argument supplier returning whatever MeetingInjection.INSTANCE.requireQaRepository()
 * gives; the lookup is repeated on each invoke, not cached here.
 */
package app.autojoin;

import meeting.injection.MeetingInjection;

import kotlin.jvm.functions.Function0;

public final class ServiceFunction2 implements Function0 {
    public ServiceFunction2() {}

    @Override
    public final Object invoke() {
        return MeetingInjection.INSTANCE.requireQaRepository();
    }

    // The int argument is not used.
    public ServiceFunction2(int i) {}
}
