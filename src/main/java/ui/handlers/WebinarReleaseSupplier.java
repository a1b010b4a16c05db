/*
 * A Function0 whose invoke returns whatever WebinarJoinActivity.releaseRecorderNow produces. The
 * int constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarReleaseSupplier implements Function0 {
   public WebinarReleaseSupplier() {
   }

   @Override
   public final Object invoke() {
      return WebinarJoinActivity.releaseRecorderNow();
   }

   public WebinarReleaseSupplier(int i) {
   }
}
