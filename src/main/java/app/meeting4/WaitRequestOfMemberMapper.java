/*
 * Adapts MeetingRepository.speakRequest to Function5 by casting the five arguments in order to
 * Long, String, String, Long and String; a wrong type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function5;

public final class WaitRequestOfMemberMapper implements Function5 {
    public WaitRequestOfMemberMapper() {}

    @Override
    public final Object invoke(Object joinedAtMillis, Object confId, Object userId, Object status, Object meetingId) {
        return MeetingRepository.speakRequest((Long) joinedAtMillis, (String) confId, (String) userId, (Long) status, (String) meetingId);
    }

    public WaitRequestOfMemberMapper(int i) {}
}
