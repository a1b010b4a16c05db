/*
 * Row mapper that hands a SqlCursor to MeetingsMemberQueries.readBoolean and returns what it
 * reads; non-cursor arguments fail the cast.
 */
package app.meeting4;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class ContactMapper implements Function1 {
   public ContactMapper() {}

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.readBoolean((SqlCursor)cursor);
   }

   public ContactMapper(int i) {}
}
