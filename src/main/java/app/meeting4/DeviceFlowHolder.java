/*
 * getFlow returns CreatorDetailsResponseSerializer.INSTANCE as the KSerializer for
 * app.meeting3.CreatorDetails; instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class DeviceFlowHolder {
   public DeviceFlowHolder() {
   }

   public final KSerializer<app.meeting3.CreatorDetails> getFlow() {
      return CreatorDetailsResponseSerializer.INSTANCE;
   }

   public DeviceFlowHolder(int marker) {
   }
}
