/*
 * Returns a new BeginCreateCredentialResponse.Builder on every call, so nothing is shared between
 * callers.
 */
package app.credentials2;

import android.service.credentials.BeginCreateCredentialResponse;

public final class CreateResponseBuilderFactory {
    public static BeginCreateCredentialResponse.Builder create() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
