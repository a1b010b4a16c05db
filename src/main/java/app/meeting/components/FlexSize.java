package app.meeting.components;

@SuppressWarnings("ALL")
@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class FlexSize {
    public static final int $stable = 0;
    public final float height;
    public final float width;

    public FlexSize(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    public static FlexSize copy$default(FlexSize flexSize, float f, float f2, int i, Object obj) {
        // Bit 1 keeps the current width and bit 2 keeps the current height.
        if ((i & 1) != 0) {
            f = flexSize.width;
        }
        if ((i & 2) != 0) {
            f2 = flexSize.height;
        }
        return flexSize.copy(f, f2);
    }

    public final float component1() {
        return this.width;
    }

    public final float component2() {
        return this.height;
    }

    @org.jetbrains.annotations.NotNull
    public final FlexSize copy(float f, float f2) {
        return new FlexSize(f, f2);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlexSize)) {
            return false;
        }
        FlexSize flexSize = (FlexSize) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (Float.compare(this.width, flexSize.width) == 0 && Float.compare(this.height, flexSize.height) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals because Float.hashCode also separates -0.0f from 0.0f.
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // Prints "Flex", not the class name.
        return "Flex(width=" + this.width + ", height=" + this.height + ")";
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }
}
