/*
 * getFlow returns ParticipantResponseSerializer.INSTANCE as the KSerializer for
 * ConferenceAclEntry; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class PresenceFlowHolder {
   public PresenceFlowHolder() {
   }

   public final KSerializer<ConferenceAclEntry> getFlow() {
      return ParticipantResponseSerializer.INSTANCE;
   }

   public PresenceFlowHolder(int marker) {
   }
}
