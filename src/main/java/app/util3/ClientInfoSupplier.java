package app.util3;

import auth.ChatServiceProvider;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that reads client info from the provider singleton on every call.
 */
public final class ClientInfoSupplier implements Function0 {
    public ClientInfoSupplier() {}

    @Override
    public final Object invoke() {
        return ChatServiceProvider.INSTANCE.getClientInfo();
    }

    public ClientInfoSupplier(int i) {}
}
