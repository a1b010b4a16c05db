/*
 * Keeps one RtcpMexClient, fixed at construction since the field is final.
 */
package app.meeting4;

public final class ConnectionHolder {
   public final RtcpMexClient connection;

   public ConnectionHolder(RtcpMexClient connection) {
      this.connection = connection;
   }
}
