/*
 * getFlow returns VideoGridPageDetailsResponseSerializer.INSTANCE as the KSerializer for
 * PageCountInfo; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SpeakerFlowHolder {
   public SpeakerFlowHolder() {
   }

   public final KSerializer<PageCountInfo> getFlow() {
      return VideoGridPageDetailsResponseSerializer.INSTANCE;
   }

   public SpeakerFlowHolder(int marker) {
   }
}
