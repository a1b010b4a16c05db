package app.chat.media;

import android.content.DialogInterface;

/**
 * Utility listener that expands bottom sheets to their maximum height.
 */
public final class ExpandOnShowListener implements DialogInterface.OnShowListener {

    /**
     * Creates a listener that expands bottom sheet dialogs when shown.
     */
    public ExpandOnShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Expands on every show; any failure is caught inside expandBottomSheet.
        MediaOptionsSheet.expandBottomSheet(dialog);
    }

    /**
     * Same as the no-argument constructor; the value is ignored.
     */
    public ExpandOnShowListener(int i) {
    }
}
