/*
 * Function1 that unboxes the Boolean it receives and returns Unit, so a null argument throws
 * NullPointerException.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoreFunction1 implements Function1<Boolean, Unit> {
    public BooleanIgnoreFunction1() {}

    @Override
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanIgnoreFunction1(int i) {}
}
