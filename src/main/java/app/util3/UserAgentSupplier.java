package app.util3;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier that reads the user agent fresh on every call.
 */
public final class UserAgentSupplier implements Function0 {
    public UserAgentSupplier() {}

    @Override
    public final Object invoke() {
        return HttpClientKt.getUserAgent();
    }

    public UserAgentSupplier(int i) {}
}
