/*
 * Adapts MeetingRepository.requestOf to Function6, casting the six arguments in order to Long,
 * String, String, WaitingRoomState, Long and String; a mismatched type throws ClassCastException.
 */
package app.meeting4;

import app.meeting3.WaitingRoomState;
import kotlin.jvm.functions.Function6;

public final class WaitingRequestMapper implements Function6 {
    public WaitingRequestMapper() {}

    @Override
    public final Object invoke(Object joinedAtMillis, Object confId, Object userId, Object requestStatus, Object status, Object meetingId) {
        return MeetingRepository.requestOf((Long) joinedAtMillis, (String) confId, (String) userId, (WaitingRoomState) requestStatus, (Long) status, (String) meetingId);
    }

    public WaitingRequestMapper(int i) {}
}
