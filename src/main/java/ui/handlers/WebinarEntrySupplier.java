/*
 * A Function0 whose invoke returns whatever WebinarJoinActivity.isCameraOn reports on each call.
 * The int constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarEntrySupplier implements Function0 {
   public WebinarEntrySupplier() {
   }

   @Override
   public final Object invoke() {
      return WebinarJoinActivity.isCameraOn();
   }

   public WebinarEntrySupplier(int i) {
   }
}
