/*
 * dismiss runs dismiss listeners but not the cancel listener; the button index is ignored, so
 * positive, negative and neutral buttons act the same.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that dismisses the prompt.
 */
public final class DismissPromptClickListener implements DialogInterface.OnClickListener {
    public DismissPromptClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissPromptClickListener(int i) {}
}
