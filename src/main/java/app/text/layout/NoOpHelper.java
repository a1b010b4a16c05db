/*
 * noOp has an empty body, so calling it has no effect.
 */
package app.text.layout;

public final class NoOpHelper {
    public static void noOp() {
    }
}
