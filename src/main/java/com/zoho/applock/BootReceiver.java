/*
 * Sets DEVICE_REBOOTED to true in the private "PasscodeSettings" preferences whenever a broadcast
 * arrives while AppLockLifecycleObserver.appInForeground is false. A null context, preferences or
 * editor skips the write.
 */
package com.zoho.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public final class BootReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // Only process if the app is not in foreground
        if (!AppLockLifecycleObserver.appInForeground) {
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            if(applicationContext != null) {
                SharedPreferences sharedPreference = applicationContext.getSharedPreferences("PasscodeSettings", Context.MODE_PRIVATE);
                if(sharedPreference != null) {
                    SharedPreferences.Editor editor = sharedPreference.edit();
                    if(editor != null) {
                        editor.putBoolean("DEVICE_REBOOTED", true);
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background, so onReceive returns without waiting for the write.
                        editor.apply();
                    }
                }
            }
        }
    }
}
