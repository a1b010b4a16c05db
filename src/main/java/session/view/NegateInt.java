/*
 * Unboxes an Integer and returns its arithmetic negation, boxed again.
 */
package session.view;

import kotlin.jvm.functions.Function1;

// Returns the negated boxed Int.
public final class NegateInt implements Function1 {
    public NegateInt() {}

    @Override
    public final Object invoke(Object value) {
        // For example, 7 gives -7; Integer.MIN_VALUE maps to itself because int negation
        // overflows.
        return -((Integer) value).intValue();
    }

    public NegateInt(int i) {}
}
