package app.util;

public final class OutOfBoundsFactory {
    @pi0.l_2
    public static final OutOfBoundsFactory INSTANCE = new OutOfBoundsFactory(0);

    public OutOfBoundsFactory() {
    }

    @pi0.l_2
    public final IndexOutOfBoundsException createOutOfBoundsException() {
        // Every call returns a new exception, with no index or message.
        return new ArrayIndexOutOfBoundsException();
    }

    // The argument is ignored.
    public OutOfBoundsFactory(int ignored) {
    }
}
