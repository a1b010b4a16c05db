/*
 * A Function1 that accepts any argument, null included, and has no side effects. The int
 * constructor ignores its argument as well.
 */
package ui.handlers;

import kotlin.Unit;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function1;

public final class WebinarBooleanMapper implements Function1 {
   public WebinarBooleanMapper() {
   }

   @Override
   public final Object invoke(Object flag) {
      // The flag is ignored: Unit.
      return Unit.INSTANCE;
   }

   public WebinarBooleanMapper(int i) {
   }
}
