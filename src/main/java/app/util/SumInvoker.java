/*
 * Passes a+b, boxed and wrapping on int overflow, to the given callback.
 */
package app.util;

import kotlin.jvm.functions.Function1;

public final class SumInvoker {
    public static void invokeWithSum(int a, int b, Function1 block) {
        int sum = (a + b);
        block.invoke(sum);
    }
}
