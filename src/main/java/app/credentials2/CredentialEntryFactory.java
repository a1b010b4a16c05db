/*
 * Builds a CredentialEntry from a BeginGetCredentialOption and a Slice, passing both straight to
 * the CredentialEntry constructor.
 */
package app.credentials2;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class CredentialEntryFactory {
    public static CredentialEntry create(BeginGetCredentialOption option, Slice slice) {
        return new CredentialEntry(option, slice);
    }
}
