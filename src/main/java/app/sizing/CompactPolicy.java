package app.sizing;

import gh.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. The int constructor ignores its argument.
 */
@f_2
public final class CompactPolicy {
    @NotNull
    public static final CompactPolicy INSTANCE = new CompactPolicy(0);

    public CompactPolicy() {}

    /**
     * 0 maps to d, 1 to g if z is set and to e otherwise, 2 to f and 3 to g. Any other value,
     * negatives included, gives d.
     */
    @NotNull
    public final ch.f_2.b_2 levelFor(int i, boolean z) {
        if (i == 0) {
            return ch.f_2.b_2.d;
        }
        if (i == 1) {
            return z ? ch.f_2.b_2.g : ch.f_2.b_2.e;
        } else if (i == 2) {
            return ch.f_2.b_2.f;
        } else {
            if (i != 3) {
                return ch.f_2.b_2.d;
            }
            return ch.f_2.b_2.g;
        }
    }

    public CompactPolicy(int i) {}
}
