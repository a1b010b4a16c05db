/*
 * Builds a BeginCreateCredentialRequest by handing the credential type, candidate query Bundle and
 * calling-app info straight to its constructor, with no checks of its own.
 */
package app.credentials2;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class CreateRequestFactory {
    public static BeginCreateCredentialRequest create(String type,
                                               Bundle candidateQueryData,
                                               CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, candidateQueryData, callingAppInfo);
    }
}
