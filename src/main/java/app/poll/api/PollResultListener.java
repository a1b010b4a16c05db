package app.poll.api;

import androidx.annotation.NonNull;

import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse;
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse;

/**
 * Callback for delivered poll results; the string argument accompanies each result.
 */
public interface PollResultListener {
    // poll result
    public void onPollResult(@NonNull String str, @NonNull PollResultResponse poll);
    // live poll result
    public void onLivePollResult(@NonNull String str, @NonNull LivePollResultResponse poll);
}
