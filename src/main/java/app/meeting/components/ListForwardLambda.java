/*
 * Casts its single argument to List and returns the result of ClockDialState.Companion.observeAll
 * for it.
 */
package app.meeting.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListForwardLambda implements Function1 {
   public ListForwardLambda() {}

   @Override
   public final Object invoke(Object list) {
      return ClockDialState.Companion.observeAll((List)list);
   }

   public ListForwardLambda(int i) {}
}
