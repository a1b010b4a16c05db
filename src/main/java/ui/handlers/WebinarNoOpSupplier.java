package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarNoOpSupplier implements Function0 {
   public WebinarNoOpSupplier() {
   }

   @Override
   public final Object invoke() {
      // Forwards to the activity's no-op result.
      return WebinarJoinActivity.noOp();
   }

   public WebinarNoOpSupplier(int i) {
   }
}
