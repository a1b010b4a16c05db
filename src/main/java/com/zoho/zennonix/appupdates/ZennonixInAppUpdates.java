package com.zoho.zennonix.appupdates;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import apputils.AppVersion;

import appupdate.AppUpdateManager;

import callbacks.DispatchingListener;

import checks.Checks;

import core.CoreModule;

import dialogs.DialogBuilder;
import dialogs.DialogParams;

import enums.UpdateStatus;

import identity.Identity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.n0_2;
import kotlinx.coroutines.scheduling.d_2;

import module.BaseModule;
import module.UpdatesModule;

import org.json.JSONException;
import org.json.JSONObject;

import results.Results;

import scopes.UpdateScope;

import storage.StatsStore;

import tasks.Task;

import textutils.Texts;

import updates.NativeUpdateAlertDialog;
import updates.PopupCancelListener;
import updates.PopupClickListener;
import updates.UnsupportedVersionPopup;
import updates.UpdateAlertDialog;
import updates.UpdateCheckCallback;
import updates.UpdateConfig;
import updates.UpdateData;
import updates.UpdateFlowListener;
import updates.UpdateStats;
import updates.UpdatesInitializer;

public final class ZennonixInAppUpdates {
    public static final UpdateConfig config = UpdateConfig.INSTANCE;
    public static final ZennonixInAppUpdates INSTANCE = new ZennonixInAppUpdates();

    public static final UpdateScope updateScope;
    public static final MainCoroutineDispatcher dispatcher;

    static {
        // loads the dispatcher holder before the main dispatcher is read
        d_2 scheduler = n0_2.a;
        dispatcher = MainDispatcherLoader.dispatcher;
        updateScope = UpdateScope.DEFAULT;
        new UpdatesInitializer();
    }

    private ZennonixInAppUpdates() {
    }

    /**
     * The first argument is not used; the installer package is handed to the callback along with
     * the activity.
     */
    public static void requestUpdateCheck(ZennonixInAppUpdates updates, AppCompatActivity activity) {
        String installer = config.getInstallerPackage();
        ((UpdatesModule) CoreModule.updatesModule.getValue()).updateRepository.checkForUpdates(activity, new UpdateCheckCallback(activity, installer));
    }

    public static final void handleUpdateResponse(AppCompatActivity activity, JSONObject response) {
        UnsupportedVersionPopup popup = null;
        JSONObject updateJson;
        boolean fromCache;
        // A live response overwrites the cached copy; with no response the last cached one is
        // replayed, and with neither nothing happens.
        if (response != null) {
            config.getPreferences().edit().putString("lastNetworkResponse", response.toString()).apply();
            updateJson = response;
            fromCache = false;
        } else {
            String cachedResponse = config.getPreferences().getString("lastNetworkResponse", null);
            if (cachedResponse != null) {
                try {
                    updateJson = new JSONObject(cachedResponse);
                } catch (JSONException e) {
                    // A corrupt cached string propagates as an unchecked JSONException rather than
                    // being skipped.
                    throw rethrow(e);
                }
                fromCache = true;
            } else {
                updateJson = null;
                fromCache = false;
            }
        }
        if (updateJson == null) {
            return;
        }
        if (updateJson.optBoolean("hasupdate")) {
            UpdateData update = config.parseUpdateData(updateJson);
            config.currentUpdate = update;
            // Stops on alert type "4"; a cached response only proceeds for type "3"; mode 2 also
            // needs the store to be usable from this activity.
            if (!(!Texts.equals(update.alertType, "4", true) && (!fromCache || Checks.areEqual(update.alertType, "3"))
                    && (update.updateMode != 2 || config.canUpdateFromStore(activity)))) {
                return;
            }
            String checkedVersion = config.getPreferences().getString("updateCheckedVersion", "");
            // When the installed version name changes, the ignore flag and last shown date are
            // reset so a fresh install starts clean.
            if (!(checkedVersion != null && checkedVersion.equals(AppVersion.getVersionName(CoreModule.getContext())))) {
                config.getPreferences().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "")
                        .putString("updateCheckedVersion", AppVersion.getVersionName(CoreModule.getContext())).apply();
            }
            boolean ignored = config.getPreferences().getBoolean("isUpdateIgnored", false);
            String latestVersion = update.latestVersion;
            boolean skipIgnored;
            if (ignored) {
                String versionToUpdate = config.getPreferences().getString("versionToUpdate", "");
                // An ignored prompt stays hidden only while the latest version is the one already
                // ignored and the alert type is neither "3" nor "2".
                skipIgnored = versionToUpdate != null && versionToUpdate.equals(latestVersion)
                        && !Checks.areEqual(update.alertType, "3") && !Checks.areEqual(update.alertType, "2");
            } else {
                skipIgnored = false;
            }
            if (skipIgnored) {
                return;
            }
            config.getPreferences().edit().putString("versionToUpdate", latestVersion).apply();
            String lastShownDate = config.getPreferences().getString("updateLastShownDate", "");
            boolean shownRecently;
            checkLastShown: {
                try {
                    if (lastShownDate != null && lastShownDate.length() > 0) {
                        DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        String today = format.format(new Date());
                        Date todayDate = format.parse(today);
                        Date lastShown = format.parse(lastShownDate);
                        // Days since the last prompt are whole days between two midnight-truncated
                        // dates, e.g. shown on 01/03 and today 04/03 gives 3; with reminderDays
                        // "5" the prompt is held back. Type "3" is never held back.
                        if (todayDate != null && lastShown != null
                                && (int) ((todayDate.getTime() - lastShown.getTime()) / 86400000) < Integer.parseInt(update.reminderDays)
                                && !Checks.areEqual(update.alertType, "3")) {
                            shownRecently = true;
                            break checkLastShown;
                        }
                    }
                } catch (Throwable th2) {
                    // A parse failure or a non-numeric reminderDays is swallowed and the prompt is
                    // treated as not shown recently.
                    Results.failure(th2);
                }
                int remindLaterClicks = config.getPreferences().getInt("remindMeLaterClicks", 0);
                if (Checks.areEqual(update.alertType, "2")) {
                    int limit = update.remindLaterLimit;
                    // After remindLaterLimit "remind me later" clicks a type "2" alert is
                    // escalated to "3"; a limit of 0 means no escalation.
                    if (limit != 0 && remindLaterClicks >= limit) {
                        update.alertType = "3";
                    }
                }
                shownRecently = false;
            }
            if (shownRecently) {
                return;
            }
            int updateMode = update.updateMode;
            String updateId = update.updateId;
            String storeUrl = update.customStoreUrl;
            // This branch covers modes other than 1, except mode 2 with type "3", which goes to
            // the else branch below.
            if (updateMode != 1 && (updateMode != 2 || !Checks.areEqual(update.alertType, "3"))) {
                if (update.updateMode == 2) {
                    if (Checks.areEqual(update.alertType, "1")) {
                        startImmediateUpdate(activity);
                    } else if (Checks.areEqual(update.alertType, "2")) {
                        startFlexibleUpdate(activity);
                    }
                } else if ((storeUrl.length() != 0 || config.canUpdateFromStore(activity))
                        && activity.getSupportFragmentManager().H("appupdatealertnative") == null) {
                    NativeUpdateAlertDialog nativeDialog = new NativeUpdateAlertDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("updateData", update);
                    nativeDialog.W0(bundle);
                    nativeDialog.k1(activity.getSupportFragmentManager(), "appupdatealertnative");
                    sendUpdateStat(updateId, 1);
                }
            } else {
                try {
                    if (update.updateMode == 2 && Checks.areEqual(update.alertType, "3")) {
                        Task appUpdateInfo = ((AppUpdateManager) config.appUpdateManager.getValue()).getAppUpdateInfo();
                        appUpdateInfo.a(new DispatchingListener(activity, 18, update));
                    } else if ((storeUrl.length() != 0 || config.canUpdateFromStore(activity))
                            && activity.getSupportFragmentManager().H("appupdatealert") == null) {
                        UpdateAlertDialog alertDialog = new UpdateAlertDialog();
                        if (Checks.areEqual(update.alertType, "3") || Checks.areEqual(update.alertType, "2")) {
                            // Types "3" and "2" make the dialog non-cancelable.
                            alertDialog.h1(false);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("updateData", update);
                        alertDialog.W0(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.addToBackStack("appUpdateAlert");
                        transaction.doAddOp(0, alertDialog, "appupdatealert", 1);
                        transaction.e(true);
                        sendUpdateStat(updateId, 1);
                    }
                } catch (Exception ignored2) {
                }
            }
            return;
        }
        if (!updateJson.optBoolean("issupported")) {
            JSONObject popupInfo = updateJson.optJSONObject("popupinfo");
            if (popupInfo != null) {
                String title = popupInfo.optString("title");
                String description = popupInfo.optString("description");
                String installLater = popupInfo.optString("installlater");
                int alertType = updateJson.optInt("alerttype");
                String updateId = updateJson.optString("updateid");
                popup = new UnsupportedVersionPopup(alertType, title, description, installLater, updateId);
            }
            if (popup != null) {
                int popupType = popup.alertType;
                // Type 0 shows nothing; once the user cancelled this popup it is never shown
                // again.
                if (popupType != 0 && !config.getPreferences().getBoolean("nonSupportedUpdateAlertCancelled", false)) {
                    DialogBuilder alertBuilder = new DialogBuilder(activity).setTitle(popup.title);
                    DialogParams params = alertBuilder.params;
                    params.message = popup.description;
                    // Only type 1 gets a "later" button; other types are non-cancelable with no
                    // dismiss button.
                    if (popupType == 1) {
                        PopupClickListener clickListener = new PopupClickListener(0, popup);
                        alertBuilder.setButton(popup.laterButtonText, clickListener);
                    } else {
                        params.cancelable = false;
                    }
                    Dialog dialog = alertBuilder.create();
                    dialog.setOnCancelListener(new PopupCancelListener(popup));
                    dialog.show();
                }
            }
        }
    }

    public static void onActivityResult(int requestCode, int resultCode) {
        // Request code 500 counts a cancel only for type "2"; 501 counts any cancel. Both record a
        // remind-later and send stat 4.
        if (requestCode == 500) {
            UpdateData update = config.currentUpdate;
            if (update != null && resultCode == 0 && Checks.areEqual(update.alertType, "2")) {
                recordRemindMeLater();
                sendUpdateStat(update.updateId, 4);
            }
        } else if (requestCode == 501 && resultCode == 0) {
            UpdateData update = config.currentUpdate;
            if (update != null) {
                recordRemindMeLater();
                sendUpdateStat(update.updateId, 4);
            }
        }
    }

    public static void completeFlexibleUpdate() {
        ((AppUpdateManager) config.appUpdateManager.getValue()).completeUpdate();
    }

    public static void startImmediateUpdate(Activity activity) {
        Task appUpdateInfo = ((AppUpdateManager) config.appUpdateManager.getValue()).getAppUpdateInfo();
        appUpdateInfo.a(new UpdateFlowListener(activity, 1));
    }

    public static void startFlexibleUpdate(Activity activity) {
        Task appUpdateInfo = ((AppUpdateManager) config.appUpdateManager.getValue()).getAppUpdateInfo();
        appUpdateInfo.a(new UpdateFlowListener(activity, 0));
    }

    public static void ignoreUpdate() {
        config.getPreferences().edit().putBoolean("isUpdateIgnored", true).apply();
    }

    public static void openAppStore(FragmentActivity activity, UpdateData update) {
        String storeUrl = update.customStoreUrl;
        // A custom store URL always wins over the installer-based store.
        if (storeUrl.length() > 0) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
            return;
        }
        String installer = config.getInstallerPackage();
        String storeUri;
        if (installer == null) {
            storeUri = "market://details?id=" + activity.getPackageName();
        } else {
            switch (installer) {
                case "com.amazon.venezia":
                    storeUri = "amzn://apps/android?p=" + activity.getPackageName();
                    break;
                case "com.sec.android.app.samsungapps":
                case "com.sec.knox.containeragent":
                    storeUri = "samsungapps://ProductDetail/" + activity.getPackageName();
                    break;
                case "com.android.vending":
                    storeUri = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    break;
                default:
                    storeUri = "market://details?id=" + activity.getPackageName();
                    break;
            }
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeUri));
            // Flags: FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_RESET_TASK_IF_NEEDED and
            // FLAG_ACTIVITY_CLEAR_TOP.
            intent.addFlags(268435456);
            intent.addFlags(2097152);
            intent.addFlags(67108864);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e3) {
            // Falls back to a market URI if no app handles the store link; this launch is not
            // guarded and can throw in its turn.
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }

    public static void sendUpdateStat(String updateId, int stats) {
        BaseModule module = config;
        String statsName = UpdateStatus.statsName(stats);
        long sessionStartTime = BaseModule.sessionStartTime;
        long currentTimeMillis = System.currentTimeMillis();
        UpdateStats zennonixAppUpdatesStats = new UpdateStats(sessionStartTime, currentTimeMillis, statsName, updateId);
        zennonixAppUpdatesStats.deviceId = Identity.getDeviceId();
        zennonixAppUpdatesStats.clientId = Identity.getClientId();
        ((StatsStore) module.statsStore.getValue()).record(zennonixAppUpdatesStats);
    }

    public static void recordRemindMeLater() {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        int remindLaterClicks = config.getPreferences().getInt("remindMeLaterClicks", 0);
        // Stamps today as the last shown date so the reminderDays wait restarts, and counts the
        // click toward remindLaterLimit.
        config.getPreferences().edit().putString("updateLastShownDate", today).putInt("remindMeLaterClicks", remindLaterClicks + 1).apply();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
