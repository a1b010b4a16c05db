package updates;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zennonix.appupdates.ZennonixInAppUpdates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Receives the fetched update configuration (null when it could not be fetched) and lets the
 * update flow decide what to show on the activity.
 */
public final class UpdateCheckCallback implements Function1<JSONObject, Unit> {
    private final AppCompatActivity activity;
    private final String installer;

    public UpdateCheckCallback(AppCompatActivity activity, String installer) {
        this.activity = activity;
        this.installer = installer;
    }

    @Override
    public Unit invoke(JSONObject response) {
        ZennonixInAppUpdates.handleUpdateResponse(activity, response);
        return Unit.INSTANCE;
    }
}
