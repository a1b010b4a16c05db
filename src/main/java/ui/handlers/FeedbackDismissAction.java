/*
 * A Function0 that calls dismiss on the FeedbackActivityV2 passed at construction and returns
 * Unit. It holds a strong reference to that activity.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.FeedbackActivityV2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FeedbackDismissAction implements Function0 {
   public final FeedbackActivityV2 activity;

   public FeedbackDismissAction(FeedbackActivityV2 activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.dismiss();
      return Unit.INSTANCE;
   }
}
