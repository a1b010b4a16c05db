/*
 * Adapts CommonUtilKt.ignorePointerChange to Function1 by casting its argument to PointerChange
 * and returning the call's result.
 */
package app.audio2;

import kotlin.jvm.functions.Function1;

import pointer.PointerChange;

public final class ReturnLambdaL implements Function1 {
    @Override
    public final Object invoke(Object change) {
        return CommonUtilKt.ignorePointerChange((PointerChange) change);
    }
}
