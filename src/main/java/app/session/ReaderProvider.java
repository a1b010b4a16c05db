/*
 * Declares a source of an optional SessionConfig, which may be null.
 */
package app.session;

import androidx.annotation.Nullable;

public interface ReaderProvider {
    @Nullable
    SessionConfig getReader();
}
