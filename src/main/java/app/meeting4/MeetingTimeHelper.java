/*
 * notifyTime unboxes timeRecord, so null throws NullPointerException, then passes a new Long and
 * the string to o0_2.h.
 */
package app.meeting4;

import ab0.o0_2;
import ab0.z_2;

public abstract class MeetingTimeHelper {

    public static void notifyTime(Long timeRecord, z_2 eventSink, String string) {
        long value = timeRecord.longValue();
        o0_2.h(eventSink, string, new Long(value));
    }
}
