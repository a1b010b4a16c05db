/*
 * Function1 that never looks at its argument and returns the Unit singleton; both constructors
 * hold no state.
 */
package meeting.ixvalor;

import kotlin.Unit;

import meeting.IxvaLorNumberData;

import kotlin.jvm.functions.Function1;

public final class ResultTransformer implements Function1 {
    public ResultTransformer() {}

    @Override
    public final Object invoke(Object input) {
        // The number click is ignored: Unit.
        return Unit.INSTANCE;
    }

    public ResultTransformer(int marker) {}
}
