/*
 * Function1 that ignores whatever it receives and returns Unit, so callers get a do-nothing
 * callback.
 */
package meeting.ixvalor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StringFunctionAdapter implements Function1 {
    public StringFunctionAdapter() {}

    @Override
    public final Object invoke(Object input) {
        // The input is ignored: Unit.
        return Unit.INSTANCE;
    }

    public StringFunctionAdapter(int marker) {}
}
