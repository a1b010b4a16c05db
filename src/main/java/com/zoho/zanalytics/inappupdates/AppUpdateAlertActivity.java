/*
 * Hosts an InAppUpdateHelper and forwards the activity's lifecycle callbacks and results to it.
 */
package com.zoho.zanalytics.inappupdates;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.lib.analytics.updates.InAppUpdateHelper;

public class AppUpdateAlertActivity extends AppCompatActivity {
    /**
     * Stays null until onCreate runs.
     */
    public InAppUpdateHelper appUpdateHelper = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes are forwarded, and the result Intent is not passed to
        // the helper.
        appUpdateHelper.onActivityResult(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate so it receives any saved state to restore from.
        appUpdateHelper = new InAppUpdateHelper(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appUpdateHelper.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        appUpdateHelper.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper writes into the same bundle after the framework has saved its own state.
        appUpdateHelper.onSaveInstanceState(outState);
    }
}
