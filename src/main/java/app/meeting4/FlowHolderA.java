package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for ScreenShareInfo; the int constructor does nothing.
 */
public final class FlowHolderA {
    public FlowHolderA() {}

    public final j_2<ScreenShareInfo> getFlow() {
        return ScreenShareDetailsResponseSerializer.INSTANCE;
    }

    public FlowHolderA(int i) {}
}
