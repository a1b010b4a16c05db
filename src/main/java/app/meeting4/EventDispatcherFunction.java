/*
 * Row mapper as a Function1: casts its argument to a SQLDelight SqlCursor and returns
 * SpotLightMemberQueries.readConfId for that cursor.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class EventDispatcherFunction implements Function1 {
   public EventDispatcherFunction() {
   }

   @Override
   public final Object invoke(Object value) {
      return SpotLightMemberQueries.readConfId((app.cash.sqldelight.db.SqlCursor) value);
   }

   public EventDispatcherFunction(int marker) {
   }
}
