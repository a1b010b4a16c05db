package meeting.ixvalor;

import meeting.model.IxvaLorNumber;

import kotlin.jvm.functions.Function1;

public final class ItemTransformer implements Function1 {
    public ItemTransformer() {}

    @Override
    public final Object invoke(Object input) {
        // Casts the input to IxvaLorNumber before delegating.
        return IxvaLorDetailKt.noOpIxvaLor((IxvaLorNumber) input);
    }

    public ItemTransformer(int marker) {}
}
