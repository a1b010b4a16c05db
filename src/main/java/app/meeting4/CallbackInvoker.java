/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedFifteenth into a Function1 object, passing
 * the argument on after casting it to Function1.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {
   public CallbackInvoker() {}

   @Override
   public final Object invoke(Object callback) {
      return MeetingsMemberQueries.notifyMemberTableChangedFifteenth((Function1)callback);
   }

   public CallbackInvoker(int i) {}
}
