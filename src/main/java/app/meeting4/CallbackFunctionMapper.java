/*
 * Wraps MeetingsMemberQueries.registerCallback as a Function1; the argument must be a Function1 or
 * the cast throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackFunctionMapper implements Function1 {
   public CallbackFunctionMapper() {}

   @Override
   public final Object invoke(Object callback) {
      return MeetingsMemberQueries.registerCallback((Function1)callback);
   }

   public CallbackFunctionMapper(int i) {}
}
