package updates;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates;

/**
 * Starts the store's own update flow once the update info arrives: type 1 is the immediate
 * (blocking) flow, answered with request code 501; type 0 the flexible one, answered with 500.
 * Nothing starts when the store has no update or does not allow that type.
 */
public final class UpdateFlowListener implements OnSuccessListener<AppUpdateInfo> {
    private final Activity activity;
    private final int updateType;

    public UpdateFlowListener(Activity activity, int updateType) {
        this.activity = activity;
        this.updateType = updateType;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
            try {
                ZennonixInAppUpdates.config.getHttpClient().startUpdateFlowForResult(info, updateType, activity,
                        updateType == AppUpdateType.IMMEDIATE ? 501 : 500);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
