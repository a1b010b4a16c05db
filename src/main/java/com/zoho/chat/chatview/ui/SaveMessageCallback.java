/*
 * Reports a select or deselect request for a message. onStart shows the loading state. onSuccess
 * parses the response JSON, stores its "data" table through ChatUtils.storeResponseData, then
 * hides loading and shows a toast. onFailure only hides loading and shows a toast. isSelect
 * chooses between the select and deselect strings for both outcomes.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;
import android.widget.Toast;

import java.util.Hashtable;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import app.account.CliqUser;
import app.chat.sync.ChatUtils;
import app.route.JsonParser2;

public class SaveMessageCallback extends NetworkTask.Callback2 {

    public final ChatViewActivity chatView;
    /**
     * true picks the select_success and select_failure strings; false picks the deselect ones.
     */
    public final boolean isSelect;

    public SaveMessageCallback(ChatViewActivity chatView, boolean isSelect) {
        super();
        this.chatView = chatView;
        this.isSelect = isSelect;
    }

    private void startLoading() {
        ChatViewActivity.setLoading(chatView,true);
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        try {
            // The response data is cast to String and parsed. Any exception while parsing or
            // storing is caught, and the success toast still follows.
            Hashtable ht = (Hashtable) JsonParser2.parseJsonValue(((String) response.getData()));
            if (ht != null) {
                Hashtable tblData = (Hashtable) ht.get("data");
                ChatUtils.storeResponseData(ChatViewActivity.getCurrentUser(chatView), (Hashtable) tblData);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        chatView.runOnUiThread(() -> {
            ChatViewActivity.setLoading(chatView,false);
            Toast toast;
            if (isSelect) {
                toast = Toast.makeText(chatView, chatView.getString(AppResources.string.select_success), Toast.LENGTH_LONG);
                ChatUtils.adjustToast(toast);
            } else {
                toast = Toast.makeText(chatView, chatView.getString(AppResources.string.deselect_success), Toast.LENGTH_LONG);
                ChatUtils.adjustToast(toast);
            }
            toast.show();
        });
    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        chatView.runOnUiThread(() -> {
            ChatViewActivity.setLoading(chatView,false);
            Toast toast;
            if (isSelect) {
                toast = Toast.makeText(chatView, chatView.getString(AppResources.string.select_failure), Toast.LENGTH_LONG);
                ChatUtils.adjustToast(toast);
            } else {
                toast = Toast.makeText(chatView, chatView.getString(AppResources.string.deselect_failure), Toast.LENGTH_LONG);
                ChatUtils.adjustToast(toast);
            }
            toast.show();
        });
    }

    @Override
    public void onStart() {
        // Loading is switched on via startLoading posted to the UI thread.
        chatView.runOnUiThread(this::startLoading);
    }
}
