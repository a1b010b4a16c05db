/*
 * Network callback for a pin request that mirrors the request's progress on the fragment's UI
 * thread. Start sets the show flag through ChatFragment.setShowFlag and success clears it. Failure
 * clears it and shows the pin error message as a long toast positioned by ChatUtils.adjustToast.
 */
package app.chat.ui;

import android.widget.Toast;

import app.chat.sync.ChatUtils;

import app.account.CliqUser;

import com.zoho.chat.AppResources;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class PinRequestCallback extends NetworkTask.Callback2 {
    public final ChatFragment chatFragment;
    public PinRequestCallback(ChatFragment chatFragment) {
        super();
        this.chatFragment = chatFragment;
    }

    @Override
    public void onStart() {
        chatFragment.activity.runOnUiThread(
            this::enableLoading);
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        chatFragment.activity.runOnUiThread(
            () -> ChatFragment.setShowFlag(chatFragment,false));
    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        // On failure the flag is cleared inside showErrorToast before the toast is shown, so the
        // loading state ends first.
        chatFragment.activity.runOnUiThread(
            this::showErrorToast);
    }

    private void enableLoading() {
        ChatFragment.setShowFlag(chatFragment,true);
    }

    private void showFailureToast() {
        ChatFragment.setShowFlag(chatFragment,false);
        Toast toast = Toast.makeText(
            chatFragment.context,
            chatFragment.getString(AppResources.StringIds.pinFailedToast), Toast.LENGTH_LONG);
        ChatUtils.adjustToast(toast);
        toast.show();
    }

    private void showErrorToast() {
        ChatFragment.setShowFlag(chatFragment,false);
        Toast toast = Toast.makeText(
            chatFragment.context,
            chatFragment.getString(AppResources.StringIds.pinErrorToast), Toast.LENGTH_LONG);
        ChatUtils.adjustToast(toast);
        toast.show();
    }
}
