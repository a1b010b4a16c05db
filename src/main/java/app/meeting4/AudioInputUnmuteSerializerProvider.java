/*
 * Supplies the single shared AudioInputUnmuteSerializer instance as the KSerializer for
 * AudioInputUnmute values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class AudioInputUnmuteSerializerProvider {
    public AudioInputUnmuteSerializerProvider() {}

    public final KSerializer<AudioInputUnmute> provideSerializer() {
        return AudioInputUnmuteSerializer.INSTANCE;
    }

    public AudioInputUnmuteSerializerProvider(int i) {}
}
