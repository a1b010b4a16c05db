/*
 * Pairs a decode from S to a non-null T with an encode from T back to S.
 */
package gi;

import org.jetbrains.annotations.NotNull;

public interface d_2<T, S> {
    @NotNull
    T decode(S value);

    S encode(@NotNull T value);
}
