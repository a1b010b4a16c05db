/*
 * Offers one static method with an empty body, so calling it has no effect.
 */
package app.platform.bridge;

public final class EmptyClearExceptionHook {
    public static void noOp() {
    }
}
