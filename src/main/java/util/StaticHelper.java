/*
 * Holds a static reset method whose empty body does nothing.
 */
package util;

public final class StaticHelper {
    public static void reset() {

    }
}
