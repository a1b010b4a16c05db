package meeting.schedule;

import com.zoho.meeting.data.ScheduleResponse;
import com.zoho.meeting.data.ScheduledParticipantsResponse;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

    public interface ScheduleApi {
        // Default-argument bridge: bit 2 of the mask selects null for the third argument.
        static Object participantsDefaultArgs(ScheduleApi obj, String str, String str2, String str3, Continuation continuation, int i, Object obj2) {
            // A non-null final argument marks a super call, which this bridge rejects instead of
            // dispatching.
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleParticipantsDeferredAsync");
            }
            // Example: mask 4 (binary 100) or 5 passes null as the third argument; mask 0 or 3
            // passes str3 through.
            return obj.getScheduleParticipantsDeferredAsync(str, str2, (i & 4) != 0 ? null : str3, continuation);
        }

        // Default-argument bridge: bit 2 of the mask selects null for the third argument.
        static Object sessionDetailsDefaultArgs(ScheduleApi obj, String str, String str2, String str3, Continuation continuation, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleSessionDetailsDeferredAsync");
            }
            return obj.getScheduleSessionDetailsDeferredAsync(str, str2, (i & 4) != 0 ? null : str3, continuation);
        }

        /**
         * Continuation-based, so the Object result is either the response or the coroutine
         * suspension marker.
         */
        @Nullable
        Object getScheduleSessionDetailsDeferredAsync(@NonNull String scheduleId, @NonNull String userId, @Nullable String requiredDetails, @NonNull Continuation<? super ScheduleResponse> continuation);

        @Nullable
        Object getScheduleParticipantsDeferredAsync(@NonNull String scheduleId, @NonNull String userId, @Nullable String startValue, @NonNull Continuation<? super ScheduledParticipantsResponse> continuation);

        /**
         * Static forwarders to the interface bridges, passing the mask and marker through
         * unchanged.
         */
        public final class ScheduleApiDefaults {
            public static Object invokeParticipantsDefaults(ScheduleApi obj, String str, String str2, String str3, Continuation continuation, int i, Object obj2) {
                return ScheduleApi.participantsDefaultArgs(obj, str, str2, str3, continuation, i, obj2);
            }

            public static Object invokeSessionDetailsDefaults(ScheduleApi obj, String str, String str2, String str3, Continuation continuation, int i, Object obj2) {
                return ScheduleApi.sessionDetailsDefaultArgs(obj, str, str2, str3, continuation, i, obj2);
            }
        }
    }
