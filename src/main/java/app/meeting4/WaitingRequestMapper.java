package app.meeting4;

import app.meeting3.WaitingRoomState;
import cf0.o_2;

/**
 * Casts six row columns, one of them a WaitingRoomState status, and builds a request. A wrong
 * column type throws ClassCastException.
 */
public final class WaitingRequestMapper implements o_2 {
    public WaitingRequestMapper() {}

    @Override
    public final Object K(Object l, Object str, Object str2, Object requestStatus, Object l2, Object str3) {
        return MeetingRepository.requestOf((Long) l, (String) str, (String) str2, (WaitingRoomState) requestStatus, (Long) l2, (String) str3);
    }

    public WaitingRequestMapper(int i) {}
}
