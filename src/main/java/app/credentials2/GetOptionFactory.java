/*
 * Builds a BeginGetCredentialOption from an id, credential type and candidate query Bundle via its
 * constructor.
 */
package app.credentials2;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class GetOptionFactory {
    public static BeginGetCredentialOption create(String id, String type, Bundle candidateQueryData) {
        return new BeginGetCredentialOption(id, type, candidateQueryData);
    }
}
