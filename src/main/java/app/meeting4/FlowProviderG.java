/*
 * Exposes MeetingDetailsResponseSerializer.INSTANCE as the KSerializer used for MeetingDetails2
 * values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderG {
   public FlowProviderG() {
   }

   public final KSerializer<MeetingDetails2> getFlow() {
      return MeetingDetailsResponseSerializer.INSTANCE;
   }

   public FlowProviderG(int i) {
   }
}
