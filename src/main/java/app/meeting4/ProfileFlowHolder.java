/*
 * getFlow returns DeniedSpeakerRequestSerializer.INSTANCE as the KSerializer for
 * MeetingActionEvent; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ProfileFlowHolder {
   public ProfileFlowHolder() {
   }

   public final KSerializer<MeetingActionEvent> getFlow() {
      return DeniedSpeakerRequestSerializer.INSTANCE;
   }

   public ProfileFlowHolder(int marker) {
   }
}
