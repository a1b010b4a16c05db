/*
 * Hands out the kotlinx serializer for TurnCredentials from its companion; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class CatalogHolder {
    public CatalogHolder() {
    }

    public final KSerializer<TurnCredentials> getCatalog() {
        return TurnCredentials.Companion.serializer();
    }

    public CatalogHolder(int i) {
    }
}
