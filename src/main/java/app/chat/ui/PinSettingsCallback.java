/*
 * Network callback for saving a settings change; isSelect picks which of two messages each outcome
 * shows. Start sets the fragment's show flag. Success parses the response body as JSON and passes
 * its data object to ChatUtils.updateUserSettings, then clears the flag and shows a result toast.
 * Failure clears the flag and shows an error toast. All flag and toast work is posted to the
 * fragment's UI thread.
 */
package app.chat.ui;

import android.util.Log;
import android.widget.Toast;

import java.util.Hashtable;

import app.chat.sync.ChatUtils;

import app.account.CliqUser;

import com.zoho.chat.AppResources;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import app.route.JsonParser2;

public class PinSettingsCallback extends NetworkTask.Callback2 {
    public final ChatFragment chatFragment;
    public final boolean isSelect;
    public PinSettingsCallback(ChatFragment chatFragment, boolean isSelect) {
        super();
        this.chatFragment = chatFragment;
        this.isSelect=isSelect;
    }

    @Override
    public void onStart() {
        chatFragment.activity.runOnUiThread(
        this::hideLoading);
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        // A parse or update failure is caught here, and the result toast below is still shown.
        try {
            Hashtable<String, Object> jsonResponse = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
            if (jsonResponse != null) {
                ChatUtils.updateUserSettings(chatFragment.cliqUser, (Hashtable<String, Object>) jsonResponse.get("data"));
            }
        } catch (Exception e) { Log.getStackTraceString(e); }
        chatFragment.activity.runOnUiThread(
        () -> showResultToast(isSelect));
    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        chatFragment.activity.runOnUiThread(
        () -> showErrorResult(isSelect));
    }

    /**
     * Sets the show flag to true, the same start behaviour as PinRequestCallback.
     */
    private void hideLoading() {
        ChatFragment.setShowFlag(chatFragment,true);
    }

    /**
     * isSelect true shows the saved message, false the settings-failed message.
     */
    private void showResultToast(boolean success) {
        ChatFragment.setShowFlag(chatFragment,false);
        Toast toast;
        if (success) {
            toast = Toast.makeText(
                chatFragment.context,
                chatFragment.getString(AppResources.StringIds.settingsSavedToast), Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(
                chatFragment.context,
                chatFragment.getString(AppResources.StringIds.settingsFailedToast), Toast.LENGTH_LONG);
        }
        ChatUtils.adjustToast(toast);
        toast.show();
    }

    /**
     * isSelect true shows settingsErrorToast, false settingsGenericError.
     */
    private void showErrorResult(boolean success) {
        ChatFragment.setShowFlag(chatFragment, false);
        Toast toast;
        if (success) {
            toast = Toast.makeText(
                chatFragment.context,
                chatFragment.getString(AppResources.StringIds.settingsErrorToast), Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(
                chatFragment.context,
                chatFragment.getString(AppResources.StringIds.settingsGenericError), Toast.LENGTH_LONG);
        }
        ChatUtils.adjustToast(toast);
        toast.show();
    }
}
