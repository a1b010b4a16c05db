/*
 * Zero-argument Kotlin function that calls WebrtcSessionHandler.createDefaultSessionFactory on
 * each invoke and returns its result; both constructors behave alike.
 */
package app.participants;

import kotlin.jvm.functions.Function0;

public final class SessionFactoryCall2 implements Function0 {
    public SessionFactoryCall2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WebrtcSessionHandler.createDefaultSessionFactory();
    }

    // The argument is not used.
    public SessionFactoryCall2(int i) {
    }
}
