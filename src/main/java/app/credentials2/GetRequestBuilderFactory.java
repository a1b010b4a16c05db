/*
 * Returns a new BeginGetCredentialRequest.Builder on every call, with nothing shared between
 * calls.
 */
package app.credentials2;

import android.service.credentials.BeginGetCredentialRequest;

public final class GetRequestBuilderFactory {
    public static BeginGetCredentialRequest.Builder create() {
        return new BeginGetCredentialRequest.Builder();
    }
}
