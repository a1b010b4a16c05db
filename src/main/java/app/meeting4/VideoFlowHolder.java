/*
 * getFlow returns HandleLayoutPreferenceResponseSerializer.INSTANCE as the KSerializer for
 * ConferenceLayoutInfo; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class VideoFlowHolder {
   public VideoFlowHolder() {
   }

   public final KSerializer<ConferenceLayoutInfo> getFlow() {
      return HandleLayoutPreferenceResponseSerializer.INSTANCE;
   }

   public VideoFlowHolder(int marker) {
   }
}
