/*
 * Function2 that casts both arguments and passes them to MeetingApi.retryDelayMillis, drops that
 * call's result, and returns 10000 whatever the arguments.
 */
package app.meeting4;

import kotlin.jvm.functions.Function2;

public final class RetryDelayFunction implements Function2 {
    public RetryDelayFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        MeetingApi.retryDelayMillis((ma0.b1_2) p0, (Integer) p1);
        // Fixed delay in milliseconds.
        return 10000L;
    }

    public RetryDelayFunction(int i) {}
}
