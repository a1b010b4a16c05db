/*
 * Constant flag check: isEnabled always returns false.
 */
package app.flags;

public final class DefaultFlags {

    public static boolean isEnabled() {
        return false;
    }
}
