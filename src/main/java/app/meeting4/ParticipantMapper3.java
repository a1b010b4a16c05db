/*
 * Row mapper for a query: each cursor row it receives is read by readLongPrimary.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a app.cash.sqldelight.db.SqlCursor cursor to the MeetingsMemberQueries.readLongPrimary reader.
 */
public final class ParticipantMapper3 implements Function1 {
   public ParticipantMapper3() {
   }

   @Override
   public final Object invoke(Object cursor) {
      // An argument that is not a SqlCursor fails the cast with ClassCastException.
      return MeetingsMemberQueries.readLongPrimary((app.cash.sqldelight.db.SqlCursor)cursor);
   }

   public ParticipantMapper3(int i) {
   }
}
