package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns SpotLightConfigUpdateResponseSerializer.INSTANCE as the provider for
 * ConferenceActionMessage5.
 */
public final class ProviderHolderB {
    public ProviderHolderB() {}

    public final KSerializer<ConferenceActionMessage5> provider() {
        return SpotLightConfigUpdateResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderB(int i) {}
}
