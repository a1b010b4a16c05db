package updates;

import android.content.DialogInterface;

/**
 * The unsupported-version popup's "later" button (action 0): it cancels the popup, which the
 * popup's cancel listener then remembers.
 */
public final class PopupClickListener implements DialogInterface.OnClickListener {
    private final int action;
    private final UnsupportedVersionPopup popup;

    public PopupClickListener(int action, UnsupportedVersionPopup popup) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            dialog.cancel();
        }
    }
}
