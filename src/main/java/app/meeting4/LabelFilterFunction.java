/*
 * Adapts LabelFilter.test to Function1; the argument must be a String or the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class LabelFilterFunction implements Function1 {
    public LabelFilterFunction() {}

    @Override
    public final Object invoke(Object it) {
        return LabelFilter.test((String) it);
    }

    public LabelFilterFunction(int i) {}
}
