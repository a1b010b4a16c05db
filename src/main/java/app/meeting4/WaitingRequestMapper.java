package app.meeting4;

import app.meeting3.WaitingRoomState;
import kotlin.jvm.functions.Function6;

/**
 * Casts six row columns, one of them a WaitingRoomState status, and builds a request. A wrong
 * column type throws ClassCastException.
 */
public final class WaitingRequestMapper implements Function6 {
    public WaitingRequestMapper() {}

    @Override
    public final Object invoke(Object l, Object str, Object str2, Object requestStatus, Object l2, Object str3) {
        return MeetingRepository.requestOf((Long) l, (String) str, (String) str2, (WaitingRoomState) requestStatus, (Long) l2, (String) str3);
    }

    public WaitingRequestMapper(int i) {}
}
