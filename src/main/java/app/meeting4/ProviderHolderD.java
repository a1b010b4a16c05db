/*
 * Hands out a kotlinx.serialization KSerializer from provider(). Both constructors keep no state,
 * and the int argument has no effect.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns PermissionLogInfo.Companion.serializer() as the provider for PermissionLogInfo.
 */
public final class ProviderHolderD {
    public ProviderHolderD() {}

    public final KSerializer<PermissionLogInfo> provider() {
        return PermissionLogInfo.Companion.serializer();
    }

    public ProviderHolderD(int i) {}
}
