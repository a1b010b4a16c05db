/*
 * Adapts MeetingRepository.newUserTriple to a three-argument function, casting the first argument
 * to String and the other two to Long before the call.
 */
package app.meeting4;

import kotlin.jvm.functions.Function3;

public final class ThreeArgFunction implements Function3 {
    @Override
    public final Object invoke(Object userId, Object joinTime, Object leaveTime) {
        return MeetingRepository.newUserTriple(
            (String) userId,
            (Long) joinTime,
            (Long) leaveTime
        );
    }
}
