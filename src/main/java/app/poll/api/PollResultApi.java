/*
 * Fetches poll results as flows: one method yields LivePollResultResponse items and the other
 * PollResultResponse items, both keyed by a meeting key and a poll key plus a string map.
 */
package app.poll.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse;
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;

public interface PollResultApi {

    /**
     * Here meetingKey and authToken may be null, unlike in fetchPollResult, where every argument
     * is non-null and an isWebinar flag is added.
     */
    @NonNull
    Flow<LivePollResultResponse> fetchLivePollResult(
        @Nullable String meetingKey,
        @NonNull String pollKey,
        @Nullable HashMap<String, String> authToken);

    @NonNull
    Flow<PollResultResponse> fetchPollResult(
        @NonNull String meetingKey,
        @NonNull String pollKey,
        @NonNull HashMap<String, String> authToken,
        boolean isWebinar);
}
