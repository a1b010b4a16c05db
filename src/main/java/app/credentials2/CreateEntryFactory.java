/*
 * Wraps the CreateEntry constructor so callers can build one from a Slice.
 */
package app.credentials2;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

public final class CreateEntryFactory {
    public static CreateEntry create(Slice slice) {
        return new CreateEntry(slice);
    }
}
