/*
 * A service that may supply a Fetcher.Factory, with a priority that defaults to 0.
 */
package app.support2;

import app.deprecation.BinaryError;

import androidx.annotation.Nullable;

import app.image.source.Fetcher;

@BinaryError
public interface PriorityService {
    default int getPriority() {
        return 0;
    }

    @Nullable Fetcher.Factory factory();
}
