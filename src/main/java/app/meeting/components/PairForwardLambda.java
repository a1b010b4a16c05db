/*
 * Casts its two arguments to CoroutineScope and ClockDialState and returns the result of calling
 * ClockDialState.Companion.observe with them.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function2;

import v4.CoroutineScope;

public final class PairForwardLambda implements Function2 {
   public PairForwardLambda() {}

   @Override
   public final Object invoke(Object scope, Object state) {
      return ClockDialState.Companion.observe((CoroutineScope)scope, (ClockDialState)state);
   }

   public PairForwardLambda(int i) {}
}
