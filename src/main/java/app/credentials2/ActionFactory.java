/*
 * Wraps the Action constructor so callers can build one from a Slice.
 */
package app.credentials2;

import android.app.slice.Slice;
import android.service.credentials.Action;

public final class ActionFactory {

    public static Action create(Slice slice) {
        return new Action(slice);
    }
}
