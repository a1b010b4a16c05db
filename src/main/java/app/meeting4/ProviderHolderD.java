package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns HandleMediaRequestResponseSerializer.INSTANCE as the provider for PermissionLogInfo.
 */
public final class ProviderHolderD {
    public ProviderHolderD() {}

    public final KSerializer<PermissionLogInfo> provider() {
        return HandleMediaRequestResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderD(int i) {}
}
