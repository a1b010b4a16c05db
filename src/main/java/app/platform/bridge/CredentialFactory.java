/*
 * Builds a platform Credential from a type string and a data Bundle through one static call.
 */
package app.platform.bridge;

import android.credentials.Credential;
import android.os.Bundle;

public final class CredentialFactory {
    public static Credential newCredential(String type, Bundle data) {
        return new Credential(type, data);
    }
}
