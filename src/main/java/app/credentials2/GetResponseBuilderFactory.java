/*
 * Returns a new BeginGetCredentialResponse.Builder on every call, with nothing shared between
 * calls.
 */
package app.credentials2;

import android.service.credentials.BeginGetCredentialResponse;

public final class GetResponseBuilderFactory {
    public static BeginGetCredentialResponse.Builder create() {
        return new BeginGetCredentialResponse.Builder();
    }
}
