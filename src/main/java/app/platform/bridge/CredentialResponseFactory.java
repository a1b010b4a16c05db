/*
 * Wraps a single Credential into a platform GetCredentialResponse through one static factory
 * method.
 */
package app.platform.bridge;

import android.credentials.Credential;
import android.credentials.GetCredentialResponse;

public final class CredentialResponseFactory {
    public static GetCredentialResponse newCredentialResponse(Credential credential) {
        return new GetCredentialResponse(credential);
    }
}
