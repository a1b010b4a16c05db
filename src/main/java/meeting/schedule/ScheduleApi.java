/*
 * Declares two continuation-passing schedule requests, each taking a schedule id, a user id, an
 * optional third string and a Continuation, and returning an Object. The static bridges let a
 * caller omit the third argument: a mask bit replaces it with null, and a non-null superMarker is
 * rejected. ScheduleApiDefaults only forwards to those bridges, giving a class through which to
 * call them.
 */
package meeting.schedule;

import com.zoho.meeting.data.ScheduleResponse;
import com.zoho.meeting.data.ScheduledParticipantsResponse;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

    public interface ScheduleApi {
        // Default-argument bridge: bit 2 of the mask selects null for the third argument.
        static Object participantsDefaultArgs(ScheduleApi api, String scheduleId, String userId, String startValue, Continuation continuation, int mask, Object superMarker) {
            // Any non-null marker aborts with UnsupportedOperationException before the API method
            // is reached.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleParticipantsDeferredAsync");
            }
            // Example: mask 4 (binary 100) or 5 passes null as the third argument; mask 0 or 3
            // passes startValue through.
            return api.getScheduleParticipantsDeferredAsync(scheduleId, userId, (mask & 4) != 0 ? null : startValue, continuation);
        }

        // Default-argument bridge: bit 2 of the mask selects null for the third argument.
        static Object sessionDetailsDefaultArgs(ScheduleApi api, String scheduleId, String userId, String requiredDetails, Continuation continuation, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleSessionDetailsDeferredAsync");
            }
            // Same masking as the participants bridge, and other mask bits are ignored: mask 6
            // (binary 110) still nulls requiredDetails, while mask 2 (binary 010) keeps it.
            return api.getScheduleSessionDetailsDeferredAsync(scheduleId, userId, (mask & 4) != 0 ? null : requiredDetails, continuation);
        }

        @Nullable
        Object getScheduleSessionDetailsDeferredAsync(@NonNull String scheduleId, @NonNull String userId, @Nullable String requiredDetails, @NonNull Continuation<? super ScheduleResponse> continuation);

        @Nullable
        Object getScheduleParticipantsDeferredAsync(@NonNull String scheduleId, @NonNull String userId, @Nullable String startValue, @NonNull Continuation<? super ScheduledParticipantsResponse> continuation);

        /**
         * Nested class, implicitly public and static as in any interface, whose two methods pass
         * every argument unchanged to the matching bridge.
         */
        public final class ScheduleApiDefaults {
            public static Object invokeParticipantsDefaults(ScheduleApi api, String scheduleId, String userId, String startValue, Continuation continuation, int mask, Object superMarker) {
                return ScheduleApi.participantsDefaultArgs(api, scheduleId, userId, startValue, continuation, mask, superMarker);
            }

            public static Object invokeSessionDetailsDefaults(ScheduleApi api, String scheduleId, String userId, String requiredDetails, Continuation continuation, int mask, Object superMarker) {
                return ScheduleApi.sessionDetailsDefaultArgs(api, scheduleId, userId, requiredDetails, continuation, mask, superMarker);
            }
        }
    }
