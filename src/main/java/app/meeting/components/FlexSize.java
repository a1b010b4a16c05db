/*
 * Immutable width and height pair with value equality; copy and copy$default build new instances,
 * and toString prints the pair as Flex(width=..., height=...).
 */
package app.meeting.components;

@SuppressWarnings("ALL")
@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class FlexSize {
    public static final int $stable = 0;
    public final float height;
    public final float width;

    /**
     * Takes width first even though the fields are declared height first, so component1 is width
     * and component2 is height.
     */
    public FlexSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Each set bit in mask keeps the existing value instead of the passed one: bit 1 keeps width
     * and bit 2 keeps height, so copy$default(f, 0, 5, 1, null) gives width f.width and height 5.
     */
    public static FlexSize copy$default(FlexSize flexSize, float width, float height, int mask, Object marker) {
        if ((mask & 1) != 0) {
            width = flexSize.width;
        }
        if ((mask & 2) != 0) {
            height = flexSize.height;
        }
        return flexSize.copy(width, height);
    }

    public final float component1() {
        return this.width;
    }

    public final float component2() {
        return this.height;
    }

    @org.jetbrains.annotations.NotNull
    public final FlexSize copy(float width, float height) {
        return new FlexSize(width, height);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlexSize)) {
            return false;
        }
        FlexSize flexSize = (FlexSize) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.width, flexSize.width) == 0 && Float.compare(this.height, flexSize.height) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(width) + hash(height).
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "Flex(width=" + this.width + ", height=" + this.height + ")";
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }
}
