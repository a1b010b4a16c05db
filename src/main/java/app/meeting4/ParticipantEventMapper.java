/*
 * Casts its argument to SqlCursor and returns MeetingsMemberQueries.readStringPrimary for it, so a
 * static reader can be passed where a Function1 is needed.
 */
package app.meeting4;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class ParticipantEventMapper implements Function1 {
   public ParticipantEventMapper() {}

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.readStringPrimary((SqlCursor)cursor);
   }

   public ParticipantEventMapper(int i) {}
}
