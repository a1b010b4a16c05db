/*
 * Forwards a click on this dialog button, with the dialog and button index, to the feedback
 * activity's static onDialogDismissClick.
 */
package feedback;

import android.content.DialogInterface;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

public final class FeedbackDialogRetryListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IZAFeedbackActivity.onDialogDismissClick(dialog, which);
    }
}
