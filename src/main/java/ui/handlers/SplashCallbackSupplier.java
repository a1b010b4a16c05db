/*
 * A Function0 whose invoke returns whatever SplashActivity.noOpCallback produces. The int
 * constructor ignores its argument.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.SplashActivity;

import kotlin.jvm.functions.Function0;

public final class SplashCallbackSupplier implements Function0 {
   public SplashCallbackSupplier() {
   }

   @Override
   public final Object invoke() {
      return SplashActivity.noOpCallback();
   }

   public SplashCallbackSupplier(int i) {
   }
}
