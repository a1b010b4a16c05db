/*
 * A Function0 whose invoke returns whatever WebinarJoinActivity.resumePending produces. The int
 * constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarResumeSupplier implements Function0 {
   public WebinarResumeSupplier() {
   }

   @Override
   public final Object invoke() {
      return WebinarJoinActivity.resumePending();
   }

   public WebinarResumeSupplier(int i) {
   }
}
