/*
 * Wraps the platform GetCredentialException constructor in a static method, passing the type and
 * message through unchanged.
 */
package app.platform.bridge;

import android.credentials.GetCredentialException;

public final class GetCredentialExceptionFactory {
    public static GetCredentialException newGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
