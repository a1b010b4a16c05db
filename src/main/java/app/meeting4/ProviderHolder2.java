/*
 * Supplies UpStreamResponseSerializer.INSTANCE as the KSerializer for MediaConfig. Neither
 * constructor stores anything.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ProviderHolder2 {
    public ProviderHolder2() {}

    public ProviderHolder2(int i) {}

    public final KSerializer<MediaConfig> getCodec() {
        return UpStreamResponseSerializer.INSTANCE;
    }
}
