/*
 * Holds no state; both constructors do nothing, and the int argument has no effect.
 */
package app.meeting4;

public final class CallConstants {
    public CallConstants() {}

    public CallConstants(int i) {}
}
