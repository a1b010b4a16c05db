/*
 * Supplies a kotlinx.serialization KSerializer through provider(). Neither constructor holds
 * state, and the int argument has no effect.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns ConferenceActionMessage5.Companion.serializer() as the provider for
 * ConferenceActionMessage5.
 */
public final class ProviderHolderB {
    public ProviderHolderB() {}

    public final KSerializer<ConferenceActionMessage5> provider() {
        return ConferenceActionMessage5.Companion.serializer();
    }

    public ProviderHolderB(int i) {}
}
