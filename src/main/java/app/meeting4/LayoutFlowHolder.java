/*
 * Both constructors do nothing; getLayoutFlow returns the shared
 * HandleSpotLightDisabledResponseSerializer instance, typed as the serializer for
 * ConferenceActionMessage2.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for ConferenceActionMessage2.
 */
public final class LayoutFlowHolder {
    public LayoutFlowHolder() {}

    public final KSerializer<ConferenceActionMessage2> getLayoutFlow() {

        return HandleSpotLightDisabledResponseSerializer.INSTANCE;

    }

    public LayoutFlowHolder(int i) {}

}
