/*
 * Provides a no-argument function that returns whatever CustomScrollPagedGridKt.newIndexState
 * produces on each call.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function0;

public final class ScreenSupplierTwo implements Function0 {
   public ScreenSupplierTwo() {}

   @Override
   public final Object invoke() {
      return CustomScrollPagedGridKt.newIndexState();
   }

   public ScreenSupplierTwo(int i) {}
}
