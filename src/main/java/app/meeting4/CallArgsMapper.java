package app.meeting4;

import app.meeting3.ShareContentType;

import kotlin.jvm.functions.Function6;

/**
 * Adapts the six-argument Function6 interface to MeetingRepository.shareRequest by casting each argument
 * in order.
 */
public final class CallArgsMapper implements Function6 {
    public CallArgsMapper() {
    }

    @Override
    public final Object invoke(Object joinedAtMillis, Object confId, Object userId, Object shareType, Object status, Object meetingId) {
        // The casts fail if the argument types or their order change.
        return MeetingRepository.shareRequest((Long) joinedAtMillis, (String) confId, (String) userId, (ShareContentType) shareType, (Long) status, (String) meetingId);
    }

    public CallArgsMapper(int i) {
    }
}
