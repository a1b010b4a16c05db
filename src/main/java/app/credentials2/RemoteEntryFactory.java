/*
 * Wraps the RemoteEntry constructor so callers can build one from a Slice.
 */
package app.credentials2;

import android.app.slice.Slice;
import android.service.credentials.RemoteEntry;

public final class RemoteEntryFactory {
    public static RemoteEntry create(Slice slice) {
        return new RemoteEntry(slice);
    }
}
