package app.session;

import nullability.Nullable;

public interface ReaderProvider {
    /**
     * May return null; callers must handle a missing reader.
     */
    @Nullable
    SessionConfig getReader();
}
