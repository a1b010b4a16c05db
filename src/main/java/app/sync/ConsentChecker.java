/*
 * Consent check in Kotlin suspend form: the Boolean comes back directly or through the
 * continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ConsentChecker {
    @Nullable
    Object checkConsent(@NonNull Continuation<? super Boolean> continuation);
}
