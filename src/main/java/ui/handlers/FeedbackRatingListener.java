/*
 * Forwards every rating change, along with the rating bar, the value and the fromUser flag, to
 * FeedBackActivity.ignoreRatingChange. The int constructor ignores its argument.
 */
package ui.handlers;

import android.widget.RatingBar;

import com.zoho.meeting.view.activity.FeedBackActivity;

public final class FeedbackRatingListener implements RatingBar.OnRatingBarChangeListener {
   public FeedbackRatingListener() {
   }

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      FeedBackActivity.ignoreRatingChange(ratingBar, rating, fromUser);
   }

   public FeedbackRatingListener(int i) {
   }
}
