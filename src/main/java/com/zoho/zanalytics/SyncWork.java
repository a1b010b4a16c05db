/*
 * Background worker that refreshes six groups of remote settings in turn, then, when the
 * "zanal_config_sync_adapter" config is true, submits two operations named "syncWork" and
 * "syncWorkTag" to the work manager's executor. It does nothing when no context is available or
 * another sync is counted in SyncLock. Each stage catches and logs its own exceptions, so a failed
 * settings sync does not stop the second stage.
 */
package com.zoho.zanalytics;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.lib.analytics.ColorTint;
import app.lib.analytics.RemoteSettings;
import app.lib.analytics.sync.SyncConfig;
import app.lib.analytics.sync.SyncLock;
import app.lib.common.settings.ShareSettings;

import l0.f0.t;
import l0.f0.w.j;

public class SyncWork extends Worker {

    public SyncWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.a f() {
        // Returns the same result type as the normal exit, so a skipped run is reported no
        // differently from a completed one.
        if(ColorTint.getContext() == null || SyncLock.activeSyncs > 0){
            return new ListenableWorker.a.c();
        }
        try {
            RemoteSettings.syncDataCollectionSettings();
            RemoteSettings.syncDataPermissionSettings();
            RemoteSettings.syncDistanceSettings();
            RemoteSettings.syncApiSettings();
            RemoteSettings.syncIdentitySettings();
            RemoteSettings.syncEventSettings();
        }catch (Exception ex){
            ColorTint.logException(ex);
        }
        // Logged after the settings stage on every run that was not skipped, whether or not a sync
        // call threw.
        ColorTint.log("Sync Disabled");
        try {
            // A missing ShareSettings instance throws here and is caught below, so neither
            // operation is submitted.
            if (ShareSettings.instance == null)
                throw new NullPointerException();
            // The value is unboxed from Boolean, so a null config value throws and lands in the
            // same handler.
            if((Boolean) SyncConfig.get("zanal_config_sync_adapter")) {
                {
                    // Both operations go to the executor held in the work manager's d field; the
                    // first is built with "syncWork" and true, the second with "syncWorkTag".
                    j workManager = (j)t.b();
                    l0.f0.w.r.c operation = new l0.f0.w.r.c(workManager, "syncWork", true);
                    ((l0.f0.w.r.q.b) workManager.d).a.execute(operation);
                }
                {
                    j workManager = (j)t.b();
                    l0.f0.w.r.b operation = new l0.f0.w.r.b(workManager, "syncWorkTag");
                    ((l0.f0.w.r.q.b) workManager.d).a.execute(operation);
                }
            }
        }catch (Exception ex){
            ColorTint.logException(ex);
        }
        return new ListenableWorker.a.c();
    }
}
