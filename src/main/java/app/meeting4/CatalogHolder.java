package app.meeting4;

import ug0.KSerializer;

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
