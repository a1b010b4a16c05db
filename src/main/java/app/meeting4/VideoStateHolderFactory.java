/*
 * Holds no state; videoStateFlow returns the IxvaLorNumberResponseSerializer singleton typed as
 * the KSerializer for PhoneNumber.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for IxvaLorNumberResponse.
 */
public final class VideoStateHolderFactory {
   public VideoStateHolderFactory() {}

   public final KSerializer<PhoneNumber> videoStateFlow() {
      return IxvaLorNumberResponseSerializer.INSTANCE;
   }

   public VideoStateHolderFactory(int i) {}
}
