/*
 * getFlow returns RemoteIceCandidatesResponseSerializer.INSTANCE, typed as the KSerializer for
 * RemoteIceCandidatesResponse; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class AudioFlowHolder {
   public AudioFlowHolder() {
   }

   public final KSerializer<RemoteIceCandidatesResponse> getFlow() {
      return RemoteIceCandidatesResponseSerializer.INSTANCE;
   }

   public AudioFlowHolder(int marker) {
   }
}
