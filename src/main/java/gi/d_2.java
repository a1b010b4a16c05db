package gi;

import pi0.l_2;

/**
 * Two-way converter between a type T and a stored form S.
 */
public interface d_2<T, S> {
    @l_2
    T decode(S value);

    /**
     * The value passed in must not be null.
     */
    S encode(@l_2 T value);
}
