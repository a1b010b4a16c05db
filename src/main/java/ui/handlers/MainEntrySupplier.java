/*
 * A Function0 whose invoke calls MainActivity.getAppContext on each call and returns its result.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainEntrySupplier implements Function0 {
   public MainEntrySupplier() {
   }

   @Override
   public final Object invoke() {
      return MainActivity.getAppContext();
   }

   public MainEntrySupplier(int i) {
   }
}
