/*
 * provider() is typed KSerializer<GetParticipantsDetailsResponse>. Both constructors keep no
 * state, and the int argument has no effect.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns ParticipantsResponseSerializer.INSTANCE as the provider for
 * ParticipantsDetailsResponse.
 */
public final class ProviderHolderE {
    public ProviderHolderE() {}

    public final KSerializer<GetParticipantsDetailsResponse> provider() {
        return ParticipantsResponseSerializer.INSTANCE;
    }

    public ProviderHolderE(int i) {}
}
