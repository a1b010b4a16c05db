/*
 * Row mapper for a query: each cursor row it receives is read by readLongValue.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a app.cash.sqldelight.db.SqlCursor cursor to the MeetingsMemberQueries.readLongValue reader.
 */
public final class ParticipantMapperB implements Function1 {
   public ParticipantMapperB() {
   }

   @Override
   public final Object invoke(Object cursor) {
      // An argument that is not a SqlCursor fails the cast with ClassCastException.
      return MeetingsMemberQueries.readLongValue((app.cash.sqldelight.db.SqlCursor)cursor);
   }

   public ParticipantMapperB(int i) {
   }
}
