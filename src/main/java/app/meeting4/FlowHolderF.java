package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for UserImageResponse; the int constructor does nothing.
 */
public final class FlowHolderF {
    public FlowHolderF() {}

    public final j_2<UserImageResponse> getFlow() {
        return HandleUserImageResponseSerializer.INSTANCE;
    }

    public FlowHolderF(int i) {}
}
