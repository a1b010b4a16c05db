package updates;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.ZennonixInAppUpdates;

/**
 * Cancelling the unsupported-version popup remembers it, so the popup is never shown again.
 */
public final class PopupCancelListener implements DialogInterface.OnCancelListener {
    private final UnsupportedVersionPopup popup;

    public PopupCancelListener(UnsupportedVersionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ZennonixInAppUpdates.config.getPreferences().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
    }
}
