package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a ji.e_2 cursor to the MeetingsMemberQueries.readLongValue reader.
 */
public final class ParticipantMapperB implements Function1 {
   public ParticipantMapperB() {
   }

   @Override
   public final Object invoke(Object cursor) {
      return MeetingsMemberQueries.readLongValue((ji.e_2)cursor);
   }

   public ParticipantMapperB(int i) {
   }
}
