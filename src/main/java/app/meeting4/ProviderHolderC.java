package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Returns VirtualFilter's serializer (VirtualFilterSerializer) as its provider.
 */
public final class ProviderHolderC {
    public ProviderHolderC() {}

    public final KSerializer<VirtualFilter> provider() {
        return VirtualFilterSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderC(int i) {}
}
