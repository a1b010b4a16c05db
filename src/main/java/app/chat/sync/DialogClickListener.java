/*
 * Forwards each dialog button click, with its dialog and button index, to
 * PermissionPrefs.dismissDialog.
 */
package app.chat.sync;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionPrefs.dismissDialog(dialog, which);
    }
}
