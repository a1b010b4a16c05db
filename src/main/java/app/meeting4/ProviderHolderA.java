/*
 * provider() returns the HandleReactionsResponseSerializer singleton as a KSerializer; the int
 * constructor adds nothing.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ProviderHolderA {
    public ProviderHolderA() {}

    public final KSerializer<HandleReactionsResponse> provider() {
        return HandleReactionsResponseSerializer.INSTANCE;
    }

    public ProviderHolderA(int i) {}
}
