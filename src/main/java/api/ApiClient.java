package api;

import functions.RequestFunction;

import user.UserInfo;
import app.device2.DeviceInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface ApiClient {
    @Nullable
    Object makeRequestWithAuthUsingPreFetchedValues(int retryCount, int authProfile,
            @NotNull RequestFunction<? super ApiClient2, ? super String, ? super DeviceInfo, ? super UserInfo,
                    ? super Continuation<? super ApiResponse>, ? extends Object> requestBlock,
            @NotNull Continuation<? super ApiResponse> continuation);

    @Nullable
    Object makeNetworkRequestWithAuth(int retryCount, int authProfile,
            @NotNull RequestFunction<? super ApiClient2, ? super String, ? super DeviceInfo,
                    ? super UserInfo, ? super Continuation<? super ApiResponse>, ? extends Object> requestBlock,
            @NotNull Continuation<? super ApiResponse> continuation);

    /**
     * Both helpers pass the first argument, retryCount, through unchanged whatever the mask holds.
     * Only bit 2 is read; other mask bits have no effect.
     */
    final class NetworkApiDefaults {
        // Bit 2 of the mask means authProfile was omitted and falls back to -1.
        public static Object makeNetworkRequestWithAuthDefaults(ApiClient apiClient, int retryCount,
                int authProfile, RequestFunction requestBlock, Continuation continuation, int defaultsMask,
                Object superCall) {
            // A non-null superCall is always rejected before the mask is read, so no request is
            // started.
            if (superCall != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: makeNetworkRequestWithAuth");
            }
            return apiClient.makeNetworkRequestWithAuth(retryCount, (defaultsMask & 2) != 0 ? -1 : authProfile,
                    requestBlock, continuation);
        }

        /**
         * Same mask rule as above: with bit 2 set, authProfile becomes -1 and the value given is
         * dropped.
         */
        public static Object makeRequestWithAuthUsingPreFetchedValuesDefaults(ApiClient apiClient, int retryCount,
                int authProfile, RequestFunction requestBlock, Continuation continuation, int defaultsMask,
                Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: makeRequestWithAuthUsingPreFetchedValues");
            }
            // With defaultsMask 2 and authProfile 7, the call receives -1. With mask 0 it receives
            // 7.
            return apiClient.makeRequestWithAuthUsingPreFetchedValues(retryCount,
                    (defaultsMask & 2) != 0 ? -1 : authProfile, requestBlock, continuation);
        }
    }
}
