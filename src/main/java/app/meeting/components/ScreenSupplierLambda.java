/*
 * Provides a no-argument function that returns whatever
 * CustomScrollPagedGridKt.newIndexHolderState produces on each call.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function0;

public final class ScreenSupplierLambda implements Function0 {
   public ScreenSupplierLambda() {}

   @Override
   public final Object invoke() {
      return CustomScrollPagedGridKt.newIndexHolderState();
   }

   public ScreenSupplierLambda(int i) {}
}
