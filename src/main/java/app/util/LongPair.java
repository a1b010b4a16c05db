/*
 * Immutable pair of longs with getters, component accessors for destructuring, value equality and
 * a "(first, second)" string built through TextUtil.
 */
package app.util;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getFirst() {
        return this.first;
    }

    public final long getSecond() {
        return this.second;
    }

    public final long component1() {
        return this.first;
    }

    public final long component2() {
        return this.second;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (!(other instanceof LongPair)) {
            return false;
        }
        // Equal only to another LongPair whose two fields match in order, so (1, 2) differs from
        // (2, 1).
        return ((LongPair) other).first == this.first && ((LongPair) other).second == this.second;
    }

    @Override
    public int hashCode() {
        // XOR of the two field hashes, so swapped pairs collide: (1, 2) and (2, 1) both hash to 1
        // ^ 2 = 3.
        return Long.hashCode(this.first) ^ Long.hashCode(this.second);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("(").append(this.first).append(", ");
        // For (3, 4) the builder holds "(3, " here, and TextUtil appends 4 and ')' to give "(3,
        // 4)".
        return TextUtil.appendLongAndChar(builder, this.second, ')');
    }
}
