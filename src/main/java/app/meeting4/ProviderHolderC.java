package app.meeting4;

import ug0.j_2;

/**
 * Returns DevOptionsDialog.INSTANCE as the provider for VirtualFilter.
 */
public final class ProviderHolderC {
    public ProviderHolderC() {}

    public final j_2<VirtualFilter> provider() {
        return DevOptionsDialog.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderC(int i) {}
}
