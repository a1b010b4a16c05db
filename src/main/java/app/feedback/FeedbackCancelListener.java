/*
 * Dialog cancel listener that passes the cancelled dialog to
 * ShakeDetector.clearDialogFlagOnDismiss and keeps no state.
 */
package app.feedback;

import android.content.DialogInterface;

import com.zoho.zennonix.feedback.ShakeDetector;

public final class FeedbackCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ShakeDetector.clearDialogFlagOnDismiss(dialogInterface);
    }

}
