/*
 * Passes a SqlCursor row to MeetingsMemberQueries.readStringKey and returns the value, letting
 * that reader serve as a Function1 mapper.
 */
package app.meeting4;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class RosterMapper implements Function1 {
   public RosterMapper() {}

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.readStringKey((SqlCursor)cursor);
   }

   public RosterMapper(int i) {}
}
