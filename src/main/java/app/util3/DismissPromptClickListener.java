package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to AppUtils.dismissPrompt.
 */
public final class DismissPromptClickListener implements DialogInterface.OnClickListener {
    public DismissPromptClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.dismissPrompt(dialog, which);
    }

    public DismissPromptClickListener(int i) {}
}
