package compose.runtime.support;

import androidx.annotation.NonNull;

import markers.CompilerApi;

public final class ComposeStubs {
    /**
     * Never returns normally; it always throws IllegalStateException naming fqName.
     */
    @CompilerApi
    @NonNull
    public static final Void missingCompilerReplacement(@NonNull String fqName) {
        throw new IllegalStateException("Function " + fqName + " should have been replaced by compiler.");
    }
}
