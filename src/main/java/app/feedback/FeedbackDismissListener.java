/*
 * Dialog dismiss listener that passes the dismissed dialog to ShakeDetector.clearDialogFlag and
 * keeps no state.
 */
package app.feedback;

import android.content.DialogInterface;

import com.zoho.zennonix.feedback.ShakeDetector;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ShakeDetector.clearDialogFlag(dialogInterface);
    }

}
