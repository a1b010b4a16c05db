/*
 * Dialog button listener that forwards the dialog and the clicked button value to
 * ShakeDetector.onCancelClicked.
 */
package app.feedback;

import android.content.DialogInterface;

import com.zoho.zennonix.feedback.ShakeDetector;

public final class FeedbackOkListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShakeDetector.onCancelClicked(dialogInterface, i);
    }

}
