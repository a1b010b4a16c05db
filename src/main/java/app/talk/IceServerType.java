/*
 * Enumerates ICE server kinds; isStun and isTurn test identity, so TURN_ACCL answers false to
 * both.
 */
package app.talk;

public enum IceServerType {
   TURN_ACCL,
   STUN,
   TURN;

   public final boolean isStun() {
      return this == STUN;
   }

   public final boolean isTurn() {
      return this == TURN;
   }
}
