package com.zoho.chat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;
import android.widget.Toast;

import com.zoho.chat.AppResources;

import androidx.annotation.Nullable;

import app.chat.sync.ChatUtils;

/**
 * Shows a toast once a pinned shortcut is created. Both inputs may be null.
 */
public final class ShortCutCreatedReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        try {
            BaseBundle extras = intent != null ? intent.getExtras() : null;
            String title = extras != null ? extras.getString("title") : null;
            // A null context would make the message null; any exception from that, or from the
            // toast itself, is caught and only logged.
            Toast toast = Toast.makeText(context, context != null ? context.getString(AppResources.InstalledStrings.SHORTCUT_CREATED, title) : null, Toast.LENGTH_LONG);
            ChatUtils.adjustToast(toast);
            toast.show();
        } catch (Exception e) {
            Log.e("ShortCutCreatedReceiver", Log.getStackTraceString(e));
        }
    }
}
