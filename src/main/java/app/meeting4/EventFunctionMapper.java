/*
 * Function object used as a row mapper: it casts its argument to SqlCursor and returns
 * WaitingRequestMemberQueries.getPkIdColumn for that cursor.
 */
package app.meeting4;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class EventFunctionMapper implements Function1 {
   public EventFunctionMapper() {}

   @Override
   public final Object invoke(Object cursor) {
      return WaitingRequestMemberQueries.getPkIdColumn((SqlCursor)cursor);
   }

   public EventFunctionMapper(int i) {}
}
