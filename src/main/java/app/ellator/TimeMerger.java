/*
 * Combines two protobuf Time messages: fields set in the second override those copied from the
 * first, and buildPartial skips the initialization check.
 */
package app.ellator;

import com.zoho.common.TimeProtos;

public final class TimeMerger {
    /**
     * Merge 2 Protobuf Time Objects
     */
    public static TimeProtos.Time mergeTimes(TimeProtos.Time protoTimeStart, TimeProtos.Time protoTimeEnd) {
        return TimeProtos.Time.newBuilder(protoTimeStart).mergeFrom(protoTimeEnd).buildPartial();
    }
}
