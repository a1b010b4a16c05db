package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarUnitSupplier implements Function0 {
   public WebinarUnitSupplier() {
   }

   @Override
   public final Object invoke() {
      // Forwards to the activity's unit result.
      return WebinarJoinActivity.unitResult();
   }

   public WebinarUnitSupplier(int i) {
   }
}
