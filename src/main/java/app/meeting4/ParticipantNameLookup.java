/*
 * Looks up a user id by SSRC: invoke casts its argument to Long, reads that key from the
 * connection's getUserIdsBySsrc map and casts the value it finds to String.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ParticipantNameLookup implements Function1 {
   public final DownStreamConnection connection;

   public ParticipantNameLookup(DownStreamConnection connection) {
      this.connection = connection;
   }

   @Override
   public final Object invoke(Object value) {
      DownStreamConnection connection = this.connection;
      Long ssrc = (Long) value;
      return (String) connection.getUserIdsBySsrc().get(ssrc);
   }
}
