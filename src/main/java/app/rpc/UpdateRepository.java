package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.BulkUserActionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a bulk user action request and gets a base response back.
 */
public interface UpdateRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<BaseResponse>> fetchBudget(@NotNull BulkUserActionRequest contractNodeWrapper);
}
