/*
 * Returns the shared HandleUserImageResponseSerializer instance as the KSerializer for
 * UserImageResponse; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderF {
    public FlowHolderF() {}

    public final KSerializer<UserImageResponse> getFlow() {
        return HandleUserImageResponseSerializer.INSTANCE;
    }

    public FlowHolderF(int i) {}
}
