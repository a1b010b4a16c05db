/*
 * Returns the shared ScreenShareDetailsResponseSerializer instance as the KSerializer for
 * ScreenShareInfo; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderA {
    public FlowHolderA() {}

    public final KSerializer<ScreenShareInfo> getFlow() {
        return ScreenShareDetailsResponseSerializer.INSTANCE;
    }

    public FlowHolderA(int i) {}
}
