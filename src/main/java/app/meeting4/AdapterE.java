/*
 * Function1 that casts its argument to a Function1 and returns whatever GsFactory.configure gives
 * back.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class AdapterE implements Function1 {
    public AdapterE() {}

    @Override
    public final Object invoke(Object obj) {
        return GsFactory.configure((Function1) obj);
    }

    public AdapterE(int i) {}
}
