package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a ji.e_2 cursor to the MeetingsMemberQueries.readLongPrimary reader.
 */
public final class ParticipantMapper3 implements Function1 {
   public ParticipantMapper3() {
   }

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.readLongPrimary((ji.e_2)cursor);
   }

   public ParticipantMapper3(int i) {
   }
}
