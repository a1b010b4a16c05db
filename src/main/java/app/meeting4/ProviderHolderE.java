package app.meeting4;

import ug0.j_2;

/**
 * Returns ParticipantsDetailsResponseSerializer.INSTANCE as the provider for
 * ParticipantsDetailsResponse.
 */
public final class ProviderHolderE {
    public ProviderHolderE() {}

    public final j_2<ParticipantsDetailsResponse> provider() {
        return ParticipantsDetailsResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderE(int i) {}
}
