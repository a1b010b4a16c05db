package app.util2;

import org.jetbrains.annotations.NotNull;

public final class ArrayUtilsKt {
    // Copies the elements in [from, to) of the source array into destination, starting at destFrom.
    @NotNull
    public static final <T> T[] copyRange(@NotNull final T[] $this$copyRange, @NotNull final T[] destination, int destFrom, int from, int to) {
        // Copies to - from elements; if to equals from nothing is copied, and if to is below from
        // arraycopy throws.
        System.arraycopy($this$copyRange, from, destination, destFrom, to - from);
        return destination;
    }
}
