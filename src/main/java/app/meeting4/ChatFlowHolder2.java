/*
 * getFlow returns HandleUserRemovedInGlobalPinResponseSerializer.INSTANCE as the KSerializer for
 * ConferenceMessage; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ChatFlowHolder2 {
   public ChatFlowHolder2() {
   }

   public final KSerializer<ConferenceMessage> getFlow() {
      return HandleUserRemovedInGlobalPinResponseSerializer.INSTANCE;
   }

   public ChatFlowHolder2(int marker) {
   }
}
