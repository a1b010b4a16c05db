/*
 * Returns the companion serializer for SpotLightStatusMessage on each call; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ConfigFlowHolder {
    public ConfigFlowHolder() {
    }

    public final KSerializer<SpotLightStatusMessage> getConfigFlow() {
        return SpotLightStatusMessage.Companion.serializer();
    }

    public ConfigFlowHolder(int i) {
    }
}
