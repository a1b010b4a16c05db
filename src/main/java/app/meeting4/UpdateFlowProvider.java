/*
 * Supplies AdditionalInfo3Serializer2's shared instance as the KSerializer for OfferTag; it holds
 * no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class UpdateFlowProvider {
    public UpdateFlowProvider() {}

    public final KSerializer<OfferTag> getUpdateFlow() {
        return AdditionalInfo3Serializer2.INSTANCE;
    }

    public UpdateFlowProvider(int i) {}
}
