package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.ConferenceJoinRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a conference join request and gets a base response back.
 */
public interface SubscriptionRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<BaseResponse>> fetchSubscription(@NotNull ConferenceJoinRequest contractNodeWrapper);
}
