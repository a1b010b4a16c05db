/*
 * Returns the shared UserRolesResponseSerializer instance as the serializer for CallRoles.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ContentRegistry {
    public final KSerializer<CallRoles> getContentEvents() {
        return UserRolesResponseSerializer.INSTANCE;
    }
}
