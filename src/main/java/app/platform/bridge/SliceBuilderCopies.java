/*
 * Creates a Slice.Builder from an existing builder through the platform constructor that takes a
 * builder.
 */
package app.platform.bridge;

import android.app.slice.Slice;

public final class SliceBuilderCopies {
    public static Slice.Builder copySliceBuilder(Slice.Builder original) {
        return new Slice.Builder(original);
    }
}
