/*
 * Wraps a no-argument action as a one-argument function that takes a ComponentEvent, ignores it
 * and runs the action.
 */
package app.meeting.components;

import c5.ComponentEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionConsumerTwo implements Function1 {
   public final Function0 action;


   public ActionConsumerTwo(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object input) {
      Function0 action = this.action;
      // A non-ComponentEvent input throws ClassCastException here, so the action does not run.
      ComponentEvent event = (ComponentEvent)input;
      action.invoke();
      return Unit.INSTANCE;
   }
}
