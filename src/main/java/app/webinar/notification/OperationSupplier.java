package app.webinar.notification;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the value returned by {@link MeetingJoiner#createOperation()}.
 *
 * @see kotlin.jvm.functions.Function0
 * @see MeetingJoiner
 */
public final class OperationSupplier implements Function0 {

    @Override
    public final Object invoke() {
        // Nothing is cached here: every invoke calls MeetingJoiner.createOperation again.
        return MeetingJoiner.createOperation();
    }
}
