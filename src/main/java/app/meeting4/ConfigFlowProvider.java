/*
 * Supplies ShareRequestResponseSerializer's shared instance as the KSerializer for ShareLayout;
 * the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ConfigFlowProvider {
    public ConfigFlowProvider() {}

    public final KSerializer<ShareLayout> getConfigFlow() {
        return ShareRequestResponseSerializer.INSTANCE;
    }

    public ConfigFlowProvider(int i) {}
}
