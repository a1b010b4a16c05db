package app.meeting.ui;

import android.content.DialogInterface;

public final class DismissPromptClickListener implements DialogInterface.OnClickListener {
    public DismissPromptClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses the prompt, as app.util3's listener of this name does.
        dialog.dismiss();
    }

    public DismissPromptClickListener(int i) {}
}
