/*
 * Creates a new Slice.Builder from a Uri and a SliceSpec through one static call to the platform
 * constructor.
 */
package app.platform.bridge;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.net.Uri;

public final class SliceBuilders {
    public static Slice.Builder newSliceBuilder(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }
}
