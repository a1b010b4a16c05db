/*
 * Holds one shared zero-length double array, and the getter returns that same instance on every
 * call.
 */
package app.util;

public final class EmptyArrays {
    @org.jetbrains.annotations.NotNull
    public static final double[] EMPTY_DOUBLES = new double[0];

    @org.jetbrains.annotations.NotNull
    public static final double[] getEmptyDoubles() {
        return EMPTY_DOUBLES;
    }
}
