/*
 * Wraps the platform CreateCredentialException constructor in a static method, forwarding the type
 * and message as given.
 */
package app.platform.bridge;

import android.credentials.CreateCredentialException;

public final class CreateCredentialExceptionFactory {
    public static CreateCredentialException newCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }
}
