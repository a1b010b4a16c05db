/*
 * Shared factory, reached through INSTANCE, that creates a fresh ArrayIndexOutOfBoundsException
 * with no message on each call; the caller decides whether to throw it.
 */
package app.util;

public final class OutOfBoundsFactory {
    @org.jetbrains.annotations.NotNull
    public static final OutOfBoundsFactory INSTANCE = new OutOfBoundsFactory(0);

    public OutOfBoundsFactory() {
    }

    @org.jetbrains.annotations.NotNull
    public final IndexOutOfBoundsException createOutOfBoundsException() {
        return new ArrayIndexOutOfBoundsException();
    }

    // The argument is ignored.
    public OutOfBoundsFactory(int ignored) {
    }
}
