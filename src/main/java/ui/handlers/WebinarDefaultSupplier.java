/*
 * A Function0 whose invoke returns whatever WebinarJoinActivity.defaultResult produces. The int
 * constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarDefaultSupplier implements Function0 {
   public WebinarDefaultSupplier() {
   }

   @Override
   public final Object invoke() {
      return WebinarJoinActivity.defaultResult();
   }

   public WebinarDefaultSupplier(int i) {
   }
}
