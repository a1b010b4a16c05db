/*
 * Casts its argument to ModelEvent and returns the result of DataHelper.sessionStateOf for it.
 */
package app.meeting.components;

import e5.ModelEvent;

import kotlin.jvm.functions.Function1;

public final class SessionStateLambda implements Function1 {
   public SessionStateLambda() {}

   @Override
   public final Object invoke(Object event) {
      return DataHelper.sessionStateOf((ModelEvent)event);
   }

   public SessionStateLambda(int i) {}
}
