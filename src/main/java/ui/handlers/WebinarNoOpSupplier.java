/*
 * A Function0 whose invoke has no effect and returns Unit.INSTANCE. The int constructor ignores
 * its argument.
 */
package ui.handlers;

import kotlin.Unit;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarNoOpSupplier implements Function0 {
   public WebinarNoOpSupplier() {
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public WebinarNoOpSupplier(int i) {
   }
}
