/*
 * Casts the argument to Function1 and passes it to MeetingsMemberQueries.wrapObserver; the int
 * constructor does nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ChannelFunction implements Function1 {
    public ChannelFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.wrapObserver((Function1) obj);
    }

    public ChannelFunction(int i) {
    }
}
