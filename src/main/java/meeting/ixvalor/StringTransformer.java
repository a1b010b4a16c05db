package meeting.ixvalor;

import kotlin.jvm.functions.Function1;

public final class StringTransformer implements Function1 {
    public StringTransformer() {}

    @Override
    public final Object invoke(Object input) {
        // Casts the input to String before delegating.
        return IxvaLorDetailKt.ignoreCountry((String) input);
    }

    public StringTransformer(int marker) {}
}
