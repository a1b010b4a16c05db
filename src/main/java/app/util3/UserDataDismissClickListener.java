package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to UserDataApiManager.
 */
public final class UserDataDismissClickListener implements DialogInterface.OnClickListener {
    public UserDataDismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserDataApiManager.onDismissClicked(dialog, which);
    }

    public UserDataDismissClickListener(int i) {}
}
