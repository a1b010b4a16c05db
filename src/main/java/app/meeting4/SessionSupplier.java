/*
 * Function0 that returns whatever SessionFactory.create() yields on each call. The int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SessionSupplier implements Function0 {

    public SessionSupplier() {
    }

    @Override
    public final Object invoke() {
        return SessionFactory.create();
    }

    public SessionSupplier(int i) {
    }

}
