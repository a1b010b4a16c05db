/*
 * No-argument callback returning ChatServiceProvider.INSTANCE.getToken() afresh on each call, so
 * nothing is cached between calls.
 */
package app.util3;

import auth.ChatServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ServiceGetterFunction implements Function0 {
    public ServiceGetterFunction() {
    }

    @Override
    public final Object invoke() {
        return ChatServiceProvider.INSTANCE.getToken();
    }

    // Variant constructor; the argument is not used.
    public ServiceGetterFunction(int i) {
    }
}
