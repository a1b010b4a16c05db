/*
 * Passes its argument, cast to Function1, to MeetingsMemberQueries.notifyMemberTableChangedFirst
 * and returns the result; any other argument type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ValueWrapperFunction implements Function1 {
   public ValueWrapperFunction() {
   }

   @Override
   public final Object invoke(Object value) {
      return MeetingsMemberQueries.notifyMemberTableChangedFirst((Function1) value);
   }

   public ValueWrapperFunction(int marker) {
   }
}
