/*
 * Row-mapping function object: it casts the argument to SqlCursor and returns what
 * MeetingsMemberQueries.mapParticipant builds from that row.
 */
package app.meeting4;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class ParticipantMapper implements Function1 {
   public ParticipantMapper() {}

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.mapParticipant((SqlCursor)cursor);
   }

   public ParticipantMapper(int i) {}
}
