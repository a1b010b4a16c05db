/*
 * Zero-argument Kotlin function that calls WebrtcSessionHandler.createSessionFactory on every
 * invoke and returns the result; the int constructor is equivalent.
 */
package app.participants;

import kotlin.jvm.functions.Function0;

public final class SessionFactoryCall implements Function0 {
    public SessionFactoryCall() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WebrtcSessionHandler.createSessionFactory();
    }

    // The argument is not used.
    public SessionFactoryCall(int i) {
    }
}
