/*
 * Exposes a sync adapter to the system sync framework. onBind returns the binder of one
 * SyncAdapter, which is created on first use and kept in a static field. The adapter passes each
 * sync request, with its context, to the static performSync.
 */
package com.zoho.chat;

import android.accounts.Account;
import android.accounts.OperationCanceledException;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

public class ContactsSyncAdapterService extends Service {
    /**
     * Static, so every instance of the service hands the system the same adapter once one exists.
     */
    public static SyncAdapter syncAdapter = null;

    @Override
    public IBinder onBind(Intent intent) {
        return getSyncAdapter().getSyncAdapterBinder();
    }

    public static void performSync(Context context, Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) {
    }

    public static void performSyncCancelable(Context context, Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) throws OperationCanceledException {
    }

    public static class SyncAdapter extends AbstractThreadedSyncAdapter {
        public Context context;

        public SyncAdapter(Context context) {
            // The second argument true asks the framework to initialize the sync adapter
            // automatically.
            super(context, true);
            this.context = context;
        }

        @Override
        public void onPerformSync(Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) {
            // Forwards every argument unchanged, adding the context stored at construction.
            ContactsSyncAdapterService.performSync(this.context, account, bundle, authority, contentProviderClient, syncResult);
        }
    }

    /**
     * The first call builds the adapter with this service as its context; later calls return that
     * same instance.
     */
    public final SyncAdapter getSyncAdapter() {
        if (syncAdapter == null) {
            syncAdapter = new SyncAdapter(this);
        }
        return syncAdapter;
    }
}
