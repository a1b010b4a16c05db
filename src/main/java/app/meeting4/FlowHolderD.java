package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for SuccessStatus; the int constructor does nothing.
 */
public final class FlowHolderD {
    public FlowHolderD() {}

    public final j_2<SuccessStatus> getFlow() {
        return AdditionalInfoSerializer.INSTANCE;
    }

    public FlowHolderD(int i) {}
}
