package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Exposes the serializer for TurnCredentials.
 */
public final class CatalogHolder {
    public CatalogHolder() {
    }

    public final KSerializer<TurnCredentials> getCatalog() {
        return IsFocusedSerializer.INSTANCE;
    }

    public CatalogHolder(int i) {
    }
}
