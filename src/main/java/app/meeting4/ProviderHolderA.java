package app.meeting4;

import ug0.j_2;

/**
 * Returns HandleReactionsResponseSerializer.INSTANCE as the provider for HandleReactionsResponse.
 */
public final class ProviderHolderA {
    public ProviderHolderA() {}

    public final j_2<HandleReactionsResponse> provider() {
        return HandleReactionsResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public ProviderHolderA(int i) {}
}
