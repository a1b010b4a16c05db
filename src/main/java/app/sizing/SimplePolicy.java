package app.sizing;

import gh.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. The int constructor ignores its argument.
 */
@f_2
public final class SimplePolicy {
    @NotNull
    public static final SimplePolicy INSTANCE = new SimplePolicy(0);

    public SimplePolicy() {}

    /**
     * Maps 0, 1, 2 and 3 to d, e, f and g in that order. Any other value, negatives included,
     * falls back to d.
     */
    @NotNull
    public final ch.f_2.b_2 levelFor(int i) {
        if (i == 0) {
            return ch.f_2.b_2.d;
        }
        if (i == 1) {
            return ch.f_2.b_2.e;
        }
        if (i == 2) {
            return ch.f_2.b_2.f;
        }
        if (i != 3) {
            return ch.f_2.b_2.d;
        }
        return ch.f_2.b_2.g;
    }

    public SimplePolicy(int i) {}
}
