/*
 * Accepts any single argument, keeps no state and returns Unit on each call.
 */
package meeting.ixvalor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StringTransformer implements Function1 {
    public StringTransformer() {}

    @Override
    public final Object invoke(Object input) {
        // The country is ignored: Unit.
        return Unit.INSTANCE;
    }

    public StringTransformer(int marker) {}
}
