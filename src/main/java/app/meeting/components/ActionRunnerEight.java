/*
 * Wraps a no-argument action in another Function0 that runs it and returns Unit, discarding
 * whatever the action returned.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionRunnerEight implements Function0 {
   public final Function0 action;


   public ActionRunnerEight(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
