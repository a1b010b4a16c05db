package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to AppUtils.cancelQuietly.
 */
public final class QuietCancelClickListener implements DialogInterface.OnClickListener {
    public QuietCancelClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.cancelQuietly(dialog, which);
    }

    public QuietCancelClickListener(int i) {}
}
