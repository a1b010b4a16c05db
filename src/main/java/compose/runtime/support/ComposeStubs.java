/*
 * Supplies a method that throws IllegalStateException naming the given function on every call, so
 * it never returns normally.
 */
package compose.runtime.support;

import androidx.compose.runtime.ComposeCompilerApi;

import androidx.annotation.NonNull;


public final class ComposeStubs {
    @ComposeCompilerApi
    @NonNull
    public static final Void missingCompilerReplacement(@NonNull String fqName) {
        // For example, fqName "a.b.f" produces the message "Function a.b.f should have been
        // replaced by compiler."
        throw new IllegalStateException("Function " + fqName + " should have been replaced by compiler.");
    }
}
