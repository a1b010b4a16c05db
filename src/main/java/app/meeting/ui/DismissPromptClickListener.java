package app.meeting.ui;

import android.content.DialogInterface;

public final class DismissPromptClickListener implements DialogInterface.OnClickListener {
    public DismissPromptClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Static delegate that receives the dialog and pressed button index unchanged.
        MainViewModel.onDismissPromptClick(dialog, which);
    }

    public DismissPromptClickListener(int i) {}
}
