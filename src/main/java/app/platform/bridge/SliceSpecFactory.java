/*
 * Builds a platform SliceSpec from a type string and an integer revision.
 */
package app.platform.bridge;

import android.app.slice.SliceSpec;

public final class SliceSpecFactory {
    public static SliceSpec newSliceSpec(String type, int revision) {
        return new SliceSpec(type, revision);
    }
}
