/*
 * Supplies a Function0 that returns Unit.INSTANCE from every invoke call, with no fields and no
 * side effects.
 */
package app.defaults;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyValueFunction implements Function0 {
   public EmptyValueFunction() {
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public EmptyValueFunction(int i) {
   }
}
