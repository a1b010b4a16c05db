package app.hint;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Hint client that hands out a hint backed by an empty broadcast and only accepts that same hint
 * back.
 */
public class BroadcastHintClient
        implements ReviewManager
{
    public final Context context;
    public ReviewInfo hintResult;

    public BroadcastHintClient(Context context)
    {
        this.context = context;
    }

    @NonNull
    @Override
    public Task<Void> launchReviewFlow(@NonNull Activity context, @NonNull ReviewInfo hint)
    {
        // Identity comparison, not equals: only the exact instance last returned by requestReviewFlow
        // passes; an equal copy or a null hintResult before any request fails with code -2.
        if (hint != this.hintResult)
        {
            return Tasks.forException(new ReviewException(-2));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    public Task<ReviewInfo> requestReviewFlow()
    {
        // Request code 0 with an empty Intent; FLAG_IMMUTABLE keeps receivers from filling in the
        // intent.
        PendingIntent intent = PendingIntent.getBroadcast(
                context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Each call builds a fresh hint and replaces hintResult, so a hint from an earlier call no
        // longer verifies.
        return Tasks.forResult(hintResult = ReviewInfo.zzc(intent, false));
    }
}
