/*
 * Returns the companion serializer for AudioInputAuto on each call; the int constructor ignores
 * its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SettingsHolder {
    public SettingsHolder() {
    }

    public final KSerializer<AudioInputAuto> getSettingsFlow() {
        return AudioInputAuto.Companion.serializer();
    }

    public SettingsHolder(int i) {
    }
}
