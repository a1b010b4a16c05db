package app.poll.api;

import androidx.annotation.NonNull;

import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse;
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse;

/**
 * Callback for delivered poll results; each result comes with its poll id.
 */
public interface PollResultListener {
    // poll result
    public void onPollResult(@NonNull String pollId, @NonNull PollResultResponse poll);
    // live poll result
    public void onLivePollResult(@NonNull String pollId, @NonNull LivePollResultResponse poll);
}
