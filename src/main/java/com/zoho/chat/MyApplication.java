/*
 * Application subclass that also serves as a Google API callback and a ResultCallback<Status>,
 * exposing static helpers for the shared app context and the data-centre prefix. getDcPrefix reads
 * a "dcname" preference to build the prefix. The inner observer clears the session whenever the
 * app enters the background or the foreground.
 */
package com.zoho.chat;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.AppContextHolder;

import callback.ResultCallback;

import com.google.android.gms.common.api.Status;

import prefs.PrefsHelper;

import constants.AppConstants;

import session.UserSession;

public class MyApplication extends Application implements com.google.android.gms.common.api.c_2.b_2,
        com.google.android.gms.common.api.c_2.c_3, ResultCallback<Status> {
    public static final int initialValue = 0;

    /**
     * Its handlers fire only after an instance is registered as an observer of a lifecycle.
     */
    public class AppLifecycleListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onMoveToBackground() {
            int initialValue = MyApplication.initialValue;
            PrefsHelper.clearSession(null);
            // Always ends with a NullPointerException
            throw null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
            int initialValue = MyApplication.initialValue;
            PrefsHelper.clearSession(null);
            // Always ends with a NullPointerException
            throw null;
        }
    }

    /**
     * Returns the context stored statically in AppContextHolder.
     */
    public static Context getAppContext() {
        AppContextHolder holder = AppContextHolder.INSTANCE;
        return AppContextHolder.appContext;
    }

    /**
     * Builds a host prefix from the stored data-centre name: "eu" gives "eu-", while "us", "US" or
     * a missing key gives "".
     */
    public static String getDcPrefix(UserSession userSession) {
        if (userSession == null) {
            return "";
        }
        try {
            SharedPreferences preferences = PrefsHelper.getPreferences(userSession.context);
            if (preferences == null) {
                return "";
            }
            String value = AppConstants.value;
            // A null default separates an absent key from a stored value.
            String dcName = preferences.getString("dcname", null);
            if (dcName != null && !dcName.equalsIgnoreCase("us")) {
                return preferences.getString("dcname", "") + "-";
            }
            return "";
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return "";
        }
    }
}
