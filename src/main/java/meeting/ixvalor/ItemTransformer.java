/*
 * One-argument function that discards its input and returns Unit, for places where a callback must
 * do nothing; the int constructor ignores its value.
 */
package meeting.ixvalor;

import kotlin.Unit;

import meeting.model.IxvaLorNumber;

import kotlin.jvm.functions.Function1;

public final class ItemTransformer implements Function1 {
    public ItemTransformer() {}

    @Override
    public final Object invoke(Object input) {
        // A number click that does nothing: Unit.
        return Unit.INSTANCE;
    }

    public ItemTransformer(int marker) {}
}
