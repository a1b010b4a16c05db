package app.util3;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier of the user agent (the one HttpClientKt builds once and keeps).
 */
public final class UserAgentSupplier implements Function0 {
    public UserAgentSupplier() {}

    @Override
    public final Object invoke() {
        return HttpClientKtKt.getCachedText();
    }

    public UserAgentSupplier(int i) {}
}
