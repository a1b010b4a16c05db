package meeting.ixvalor;

import meeting.IxvaLorNumberData;

import kotlin.jvm.functions.Function1;

public final class ResultTransformer implements Function1 {
    public ResultTransformer() {}

    @Override
    public final Object invoke(Object input) {
        // Casts the input to IxvaLorNumberData; another type fails with ClassCastException.
        return IxvaLorDetailsV1Kt.ignoreNumberClick((IxvaLorNumberData) input);
    }

    public ResultTransformer(int marker) {}
}
