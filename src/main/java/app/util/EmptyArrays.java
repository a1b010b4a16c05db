package app.util;

public final class EmptyArrays {
    @pi0.l_2
    public static final double[] EMPTY_DOUBLES = new double[0];

    @pi0.l_2
    public static final double[] getEmptyDoubles() {
        // Returns the shared array; having length zero, it holds no state that callers could
        // change.
        return EMPTY_DOUBLES;
    }
}
