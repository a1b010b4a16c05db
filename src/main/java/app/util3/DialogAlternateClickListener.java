/*
 * dismiss closes the dialog without firing its cancel listener, unlike cancel; the clicked button
 * index is ignored, so every button behaves the same.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that dismisses the dialog.
 */
public final class DialogAlternateClickListener implements DialogInterface.OnClickListener {
    public DialogAlternateClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogAlternateClickListener(int i) {}
}
