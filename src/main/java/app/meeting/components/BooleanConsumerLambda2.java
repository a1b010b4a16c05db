/*
 * Provides a one-argument function that unboxes a Boolean argument, discards it and returns Unit.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanConsumerLambda2 implements Function1 {
   public BooleanConsumerLambda2() {}

   /**
    * Because the value is cast and unboxed, a null or non-Boolean argument throws an exception.
    */
   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      return Unit.INSTANCE;
   }

   public BooleanConsumerLambda2(int i) {}
}
