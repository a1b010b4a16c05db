/*
 * Maps a cursor row by casting the argument to SqlCursor and returning
 * MeetingsMemberQueries.readFlagStatus for it.
 */
package app.meeting4;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;

public final class StatusMapper implements Function1 {
   public StatusMapper() {}

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.readFlagStatus((SqlCursor)cursor);
   }

   public StatusMapper(int i) {}
}
