/*
 * Provides a no-argument function that does nothing and returns Unit each time it is invoked.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplierFour implements Function0 {
   public UnitSupplierFour() {}

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public UnitSupplierFour(int i) {}
}
