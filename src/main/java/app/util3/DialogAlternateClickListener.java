package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to ParticipantHolder.
 */
public final class DialogAlternateClickListener implements DialogInterface.OnClickListener {
    public DialogAlternateClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ParticipantHolder.dismissAlternate(dialog, which);
    }

    public DialogAlternateClickListener(int i) {}
}
