/*
 * Returns the shared AdditionalInfoSerializer instance as the KSerializer for SuccessStatus; the
 * int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderD {
    public FlowHolderD() {}

    public final KSerializer<SuccessStatus> getFlow() {
        return AdditionalInfoSerializer.INSTANCE;
    }

    public FlowHolderD(int i) {}
}
