package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.MeetingUrlRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a meeting URL request and gets a base response back.
 */
public interface BillingRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<BaseResponse>> fetchBilling(@NotNull MeetingUrlRequest contractNodeWrapper);
}
