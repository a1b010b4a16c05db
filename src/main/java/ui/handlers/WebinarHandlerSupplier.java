/*
 * A Function0 whose invoke returns whatever WebinarJoinActivity.invokeHandler produces. The int
 * constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarHandlerSupplier implements Function0 {
   public WebinarHandlerSupplier() {
   }

   @Override
   public final Object invoke() {
      return WebinarJoinActivity.invokeHandler();
   }

   public WebinarHandlerSupplier(int i) {
   }
}
