/*
 * Provides a no-argument function that returns whatever ScreenFactory.create produces on each
 * invocation.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierLambda implements Function0 {
   public ValueSupplierLambda() {}

   @Override
   public final Object invoke() {
      return ScreenFactory.create();
   }

   public ValueSupplierLambda(int i) {}
}
