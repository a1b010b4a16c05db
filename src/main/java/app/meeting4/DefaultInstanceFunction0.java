/*
 * Exposes UpStreamConnection.defaultInstance as a no-argument function returning that call's
 * result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return UpStreamConnection.defaultInstance();
    }
}
