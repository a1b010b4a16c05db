/*
 * A Function0 whose invoke returns whatever ChatWrapperActivity.rememberContainerIdState produces.
 * The int constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.ChatWrapperActivity;

import kotlin.jvm.functions.Function0;

public final class ChatWrapperSupplier implements Function0 {
   public ChatWrapperSupplier() {
   }

   @Override
   public final Object invoke() {
      return ChatWrapperActivity.rememberContainerIdState();
   }

   public ChatWrapperSupplier(int i) {
   }
}
