/*
 * Supplies a Function0 whose invoke does no work and returns Kotlin's Unit singleton; the int
 * constructor argument is ignored.
 */
package app.defaults;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFunction implements Function0 {
   public DefaultValueFunction() {
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public DefaultValueFunction(int i) {
   }
}
