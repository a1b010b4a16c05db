package app.util3;

import util.AppUtil;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that reads the client info (util.AppUtil's) on every call.
 */
public final class ClientInfoSupplier implements Function0 {
    public ClientInfoSupplier() {}

    @Override
    public final Object invoke() {
        return AppUtil.getClientInfo();
    }

    public ClientInfoSupplier(int i) {}
}
