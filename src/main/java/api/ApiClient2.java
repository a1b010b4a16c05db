/*
 * Declares a continuation-based request call, plus a static helper that fills in a default for the
 * boolean flag from a bit mask and rejects non-null superMarker arguments.
 */
package api;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface ApiClient2 {
    @Nullable
    public Object execute(boolean connectionTimeOut, @NotNull AmRequest request, @NotNull Continuation<? super ApiResponse> continuation);

    final class CallWithDefaults {
        public static Object callWithDefaults(
                ApiClient2 client,
                boolean forceNewCall, AmRequest request, Continuation continuation, int mask,
                Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: execute");
            }
            // Bit 0 of mask means the flag was omitted: mask 1 forces false, while mask 0 keeps
            // the caller's value.
            if ((mask & 1) != 0) {
                forceNewCall = false;
            }
            return client.execute(forceNewCall, request, continuation);
        }
    }
}
