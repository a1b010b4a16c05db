/*
 * Returns the single ScreenShareInfoSerializer instance, typed as the KSerializer for
 * ScreenShareDownstream, on every call.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class HeartbeatStateHolderFactory {
   public HeartbeatStateHolderFactory() {}

   public final KSerializer<ScreenShareDownstream> heartbeatStateFlow() {
      return ScreenShareInfoSerializer.INSTANCE;
   }

   public HeartbeatStateHolderFactory(int i) {}
}
