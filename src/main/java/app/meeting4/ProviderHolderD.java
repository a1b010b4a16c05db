package app.meeting4;

import ug0.j_2;

/**
 * Returns HandleMediaRequestResponseSerializer.INSTANCE as the provider for PermissionLogInfo.
 */
public final class ProviderHolderD {
    public ProviderHolderD() {}

    public final j_2<PermissionLogInfo> provider() {
        return HandleMediaRequestResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderD(int i) {}
}
