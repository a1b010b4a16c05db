/*
 * Stateless click listener that forwards the dialog and the clicked button index to
 * WebinarJoinDeeplinkActivity.onNeutralClick; both constructors create equivalent instances with
 * no fields.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity;

public final class WebinarJoinDeeplinkClickListener implements DialogInterface.OnClickListener {
    public WebinarJoinDeeplinkClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebinarJoinDeeplinkActivity.onNeutralClick(dialogInterface, i);
    }

    public WebinarJoinDeeplinkClickListener(int i) {
    }
}
