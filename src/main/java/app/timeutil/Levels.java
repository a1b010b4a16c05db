/*
 * Int constants 1, 2 and 3, which are copied into calling classes at compile time.
 */
package app.timeutil;

public final class Levels {

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;

    public static final int VALUE_THREE = 3;

    public Levels() {
    }
}
