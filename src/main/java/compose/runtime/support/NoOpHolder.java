/*
 * Offers a static method that takes no arguments and does nothing.
 */
package compose.runtime.support;

public final class NoOpHolder {
    public static void noOp() {
    }
}
