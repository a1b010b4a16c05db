package meeting.ixvalor;

import kotlin.jvm.functions.Function1;

public final class StringFunctionAdapter implements Function1 {
    public StringFunctionAdapter() {}

    @Override
    public final Object invoke(Object input) {
        // Casts the input to String before the call; any other type throws ClassCastException.
        return IxvaLorDetailsV1Kt.ignoreInput((String) input);
    }

    public StringFunctionAdapter(int marker) {}
}
