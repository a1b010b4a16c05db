/*
 * A Function0 whose invoke returns whatever MeetingBaseActivity.containerIdState produces. The int
 * constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.MeetingBaseActivity;

import kotlin.jvm.functions.Function0;

public final class MeetingBaseSupplier implements Function0 {
   public MeetingBaseSupplier() {
   }

   @Override
   public final Object invoke() {
      return MeetingBaseActivity.containerIdState();
   }

   public MeetingBaseSupplier(int i) {
   }
}
