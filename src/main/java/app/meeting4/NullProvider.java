/*
 * Function0 whose invoke always returns null; the shared instance field avoids creating new ones.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {
    public static final NullProvider instance = new NullProvider();

    public NullProvider() {
    }

    @Override
    public final Object invoke() {
        return null;
    }

    public NullProvider(int i) {
    }
}
