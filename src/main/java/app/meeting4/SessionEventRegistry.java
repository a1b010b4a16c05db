/*
 * Returns the serializer that NameIdPair's companion provides for NameIdPair values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SessionEventRegistry {
    public final KSerializer<NameIdPair> getSessionEvents() {
        return NameIdPair.Companion.serializer();
    }
}
