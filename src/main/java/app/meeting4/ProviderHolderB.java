package app.meeting4;

import ug0.j_2;

/**
 * Returns SpotLightConfigUpdateResponseSerializer.INSTANCE as the provider for
 * ConferenceActionMessage5.
 */
public final class ProviderHolderB {
    public ProviderHolderB() {}

    public final j_2<ConferenceActionMessage5> provider() {
        return SpotLightConfigUpdateResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderB(int i) {}
}
