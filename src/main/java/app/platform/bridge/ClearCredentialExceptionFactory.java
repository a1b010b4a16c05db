/*
 * Wraps the platform ClearCredentialStateException constructor in a static call, passing the type
 * and message through unchanged.
 */
package app.platform.bridge;

import android.credentials.ClearCredentialStateException;

public final class ClearCredentialExceptionFactory {
    public static ClearCredentialStateException newClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }
}
