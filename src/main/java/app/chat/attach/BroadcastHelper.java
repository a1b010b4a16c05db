/*
 * Writes one string into a bundle, copies a bundle's extras into an intent, and returns the
 * app-wide local broadcast manager, so a caller can chain sendBroadcast on the result.
 */
package app.chat.attach;

import android.content.Intent;
import android.os.Bundle;

import app.account.ChatApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastHelper {
    public static LocalBroadcastManager putExtrasAndGetManager(final Bundle bundle,
                                                          final String key,
                                                          final String value,
                                                          final Intent intent,
                                                          final Bundle bundle2) {
        // The string is added before the intent takes its extras, so it is carried along when
        // bundle and bundle2 are the same object, as in SuggestionCommandCallback.
        bundle.putString(key, value);
        intent.putExtras(bundle2);
        return LocalBroadcastManager.getInstance(ChatApplication.getAppContext());
    }
}
