package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns ParticipantsDetailsResponseSerializer.INSTANCE as the provider for
 * ParticipantsDetailsResponse.
 */
public final class ProviderHolderE {
    public ProviderHolderE() {}

    public final KSerializer<ParticipantsDetailsResponse> provider() {
        return ParticipantsDetailsResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderE(int i) {}
}
