package app.support2;

import androidx.annotation.NonNull;

import app.coroutines.CoroutineDispatcher;
import app.coroutines.Dispatchers;

public final class DispatchersKt {
    /**
     * One accessor for the default dispatcher, so callers never reference Dispatchers directly.
     */
    static public final @NonNull CoroutineDispatcher getDispatcher() {
        return Dispatchers.getDefault();
    }
}
