/*
 * Drives in-app update prompts from a server response object. handleUpdateResponse caches each
 * response in preferences and replays the cached copy when called with null. It then filters by
 * alert type, installed version, ignore flag, reminder interval and remind-later count before it
 * chooses one of three outcomes: an update flow, a dialog fragment, or a plain popup for an
 * unsupported version. The dialogs and activity results report back through ignoreUpdate,
 * recordRemindMeLater, openAppStore and sendUpdateStat, which write the same preference keys that
 * the next check reads. The config singleton owns the preferences, context, update client and
 * parsing.
 */
package com.zoho.zennonix.appupdates;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.updates.UpdateData;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.zoho.zennonix.core.ZennonixUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.json.JSONException;
import org.json.JSONObject;

import updates.PopupCancelListener;
import updates.PopupClickListener;
import updates.UnsupportedVersionPopup;
import updates.UpdateCheckCallback;
import updates.UpdateFlowListener;

public final class ZennonixInAppUpdates {
    /**
     * Holds the shared state for every method here, including the preferences that carry the
     * ignore flag, the dates and the click counts between calls.
     */
    public static final AppUpdateModuleImpl config = AppUpdateModuleImpl.INSTANCE;
    public static final ZennonixInAppUpdates INSTANCE = new ZennonixInAppUpdates();

    public static final CoroutineScope updateScope;
    public static final MainCoroutineDispatcher dispatcher;

    static {
        // loads the dispatcher holder before the main dispatcher is read
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // The main dispatcher is read from the coroutines loader, and updateScope is a main-thread
        // scope created next to it.
        dispatcher = MainDispatcherLoader.dispatcher;
        updateScope = CoroutineScopeKt.MainScope();
    }

    private ZennonixInAppUpdates() {
    }

    /**
     * The string from getUpdateMessage, which openAppStore matches against installer package
     * names, is passed to the callback together with the activity.
     */
    public static void requestUpdateCheck(ZennonixInAppUpdates updates, AppCompatActivity activity) {
        String installer = config.getUpdateMessage();
        config.checkForUpdates(activity, new UpdateCheckCallback(activity, installer));
    }

    public static final void handleUpdateResponse(AppCompatActivity activity, JSONObject response) {
        UnsupportedVersionPopup popup = null;
        JSONObject updateJson;
        boolean fromCache;
        if (response != null) {
            // Each fresh response overwrites the cache, so a later call with null replays it.
            config.getPreferences().edit().putString("lastNetworkResponse", response.toString()).apply();
            updateJson = response;
            fromCache = false;
        } else {
            String cachedResponse = config.getPreferences().getString("lastNetworkResponse", null);
            if (cachedResponse != null) {
                try {
                    updateJson = new JSONObject(cachedResponse);
                } catch (JSONException e) {
                    // A corrupt cached string escapes as the JSONException, thrown without being
                    // declared.
                    throw rethrow(e);
                }
                fromCache = true;
            } else {
                updateJson = null;
                fromCache = false;
            }
        }
        // With no response and no cached copy there is nothing to decide.
        if (updateJson == null) {
            return;
        }
        if (updateJson.optBoolean("hasupdate")) {
            UpdateData update = config.parseUpdateData(updateJson);
            config.setUpdateInfo(update);
            // Continues only if alertType is not "4" (case-insensitive), and the data is fresh or
            // alertType is "3", and mode 2 is used only when isUpdateSupported holds. For example,
            // a cached response with alertType "2" stops here.
            if (!(!StringsKt.equals(update.alertType, "4", true) && (!fromCache || Intrinsics.areEqual(update.alertType, "3"))
                    && (update.updateMode != 2 || config.isUpdateSupported(activity)))) {
                return;
            }
            String checkedVersion = config.getPreferences().getString("updateCheckedVersion", "");
            // When the installed version differs from the stored one, the ignore flag and the
            // last-shown date are reset. An update that was ignored on an older app version is
            // therefore offered again.
            if (!(checkedVersion != null && checkedVersion.equals(ZennonixUtils.getAppVersion(config.getContext())))) {
                config.getPreferences().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "")
                        .putString("updateCheckedVersion", ZennonixUtils.getAppVersion(config.getContext())).apply();
            }
            boolean ignored = config.getPreferences().getBoolean("isUpdateIgnored", false);
            String latestVersion = update.latestVersion;
            boolean skipIgnored;
            if (ignored) {
                String versionToUpdate = config.getPreferences().getString("versionToUpdate", "");
                // An ignored update stays hidden only while the latest version still equals the
                // stored versionToUpdate and alertType is neither "3" nor "2". A newer latest
                // version ends the suppression.
                skipIgnored = versionToUpdate != null && versionToUpdate.equals(latestVersion)
                        && !Intrinsics.areEqual(update.alertType, "3") && !Intrinsics.areEqual(update.alertType, "2");
            } else {
                skipIgnored = false;
            }
            if (skipIgnored) {
                return;
            }
            // Stored here so that the next ignore check compares against this version.
            config.getPreferences().edit().putString("versionToUpdate", latestVersion).apply();
            String lastShownDate = config.getPreferences().getString("updateLastShownDate", "");
            boolean shownRecently;
            checkLastShown: {
                try {
                    // Today is formatted and parsed again, so both dates sit at midnight and the
                    // difference divides into whole days. For example, a prompt last shown two
                    // days ago with reminderDays "3" gives 2 < 3 and is suppressed unless
                    // alertType is "3".
                    if (lastShownDate != null && lastShownDate.length() > 0) {
                        DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        String today = format.format(new Date());
                        Date todayDate = format.parse(today);
                        Date lastShown = format.parse(lastShownDate);
                        if (todayDate != null && lastShown != null
                                && (int) ((todayDate.getTime() - lastShown.getTime()) / 86400000) < Integer.parseInt(update.reminderDays)
                                && !Intrinsics.areEqual(update.alertType, "3")) {
                            shownRecently = true;
                            break checkLastShown;
                        }
                    }
                } catch (Throwable th) {
                    // Any failure, such as a date that cannot be parsed or a reminderDays that is
                    // not numeric, is swallowed, and the check continues as if the prompt had not
                    // been shown recently.
                    ResultKt.createFailure(th);
                }
                int remindLaterClicks = config.getPreferences().getInt("remindMeLaterClicks", 0);
                // Once remindLaterLimit remind-later clicks are reached, alertType "2" is raised
                // to "3" for this update. For example, a limit of 3 with 3 stored clicks
                // escalates, while a limit of 0 never does.
                if (Intrinsics.areEqual(update.alertType, "2")) {
                    int limit = update.remindLaterLimit;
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
            // Mode 1, or mode 2 with alertType "3", goes to the else branch. Mode 2 with any other
            // type starts a flow, and every other mode shows the native dialog.
            if (updateMode != 1 && (updateMode != 2 || !Intrinsics.areEqual(update.alertType, "3"))) {
                // In mode 2, alertType "1" starts the immediate flow and "2" starts the flexible
                // one. Other types do nothing.
                if (update.updateMode == 2) {
                    if (Intrinsics.areEqual(update.alertType, "1")) {
                        startImmediateUpdate(activity);
                    } else if (Intrinsics.areEqual(update.alertType, "2")) {
                        startFlexibleUpdate(activity);
                    }
                } else if ((storeUrl.length() != 0 || config.isUpdateSupported(activity))
                        && activity.getSupportFragmentManager().findFragmentByTag("appupdatealertnative") == null) {
                    VersionAlertDialogFragment nativeDialog = new VersionAlertDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("updateData", update);
                    nativeDialog.setArguments(bundle);
                    nativeDialog.show(activity.getSupportFragmentManager(), "appupdatealertnative");
                    sendUpdateStat(updateId, AppUpdateEvent.SHOWN.code);
                }
            } else {
                try {
                    // Mode 2 with alertType "3" starts the immediate flow directly, with no prompt
                    // and no SHOWN stat.
                    if (update.updateMode == 2 && Intrinsics.areEqual(update.alertType, "3")) {
                        Task<AppUpdateInfo> appUpdateInfo = config.getHttpClient().getAppUpdateInfo();
                        appUpdateInfo.addOnSuccessListener(new UpdateFlowListener(activity, AppUpdateType.IMMEDIATE));
                    } else if ((storeUrl.length() != 0 || config.isUpdateSupported(activity))
                            && activity.getSupportFragmentManager().findFragmentByTag("appupdatealert") == null) {
                        UpdatePromptDialogFragment alertDialog = new UpdatePromptDialogFragment();
                        // With types "3" and "2" the dialog cannot be dismissed with back or an
                        // outside tap, so the user has to choose a button.
                        if (Intrinsics.areEqual(update.alertType, "3") || Intrinsics.areEqual(update.alertType, "2")) {
                            alertDialog.setCancelable(false);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("updateData", update);
                        alertDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.addToBackStack("appUpdateAlert");
                        transaction.add(alertDialog, "appupdatealert");
                        // Allows the prompt to be added even after the activity has saved its
                        // state. The transaction can then be lost if that saved state is restored.
                        transaction.commitAllowingStateLoss();
                        sendUpdateStat(updateId, AppUpdateEvent.SHOWN.code);
                    }
                } catch (Exception ignored2) {
                }
            }
            return;
        }
        // Reached only when there is no update. A response marked unsupported shows a popup built
        // from popupinfo, and without popupinfo nothing is shown.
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
                // Type 0 shows nothing. Once the nonSupportedUpdateAlertCancelled preference is
                // true, the popup is not shown again.
                if (popupType != 0 && !config.getPreferences().getBoolean("nonSupportedUpdateAlertCancelled", false)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity).setTitle(popup.title);
                    alertBuilder.setMessage(popup.description);
                    // Type 1 gets a later button. Any other non-zero type has no later button and
                    // cannot be cancelled.
                    if (popupType == 1) {
                        PopupClickListener clickListener = new PopupClickListener(0, popup);
                        alertBuilder.setNegativeButton(popup.laterButtonText, clickListener);
                    } else {
                        alertBuilder.setCancelable(false);
                    }
                    Dialog dialog = alertBuilder.create();
                    dialog.setOnCancelListener(new PopupCancelListener(popup));
                    dialog.show();
                }
            }
        }
    }

    /**
     * For request code 500, a cancel counts only when the cached update's alertType is "2". For
     * 501, any cancel counts as long as a cached update exists. Each counted cancel updates the
     * last-shown date and the click count and sends a remind-later stat.
     */
    public static void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 500) {
            UpdateData update = config.getCachedUpdate();
            if (update != null && resultCode == Activity.RESULT_CANCELED && Intrinsics.areEqual(update.alertType, "2")) {
                recordRemindMeLater();
                sendUpdateStat(update.updateId, AppUpdateEvent.REMIND_LATER_CLICKED.code);
            }
        } else if (requestCode == 501 && resultCode == Activity.RESULT_CANCELED) {
            UpdateData update = config.getCachedUpdate();
            if (update != null) {
                recordRemindMeLater();
                sendUpdateStat(update.updateId, AppUpdateEvent.REMIND_LATER_CLICKED.code);
            }
        }
    }

    public static void completeFlexibleUpdate() {
        config.getHttpClient().completeUpdate();
    }

    public static void startImmediateUpdate(Activity activity) {
        // The flow starts only when the update info task succeeds. Only a success listener is
        // added, so a failed task starts nothing.
        Task<AppUpdateInfo> appUpdateInfo = config.getHttpClient().getAppUpdateInfo();
        appUpdateInfo.addOnSuccessListener(new UpdateFlowListener(activity, AppUpdateType.IMMEDIATE));
    }

    public static void startFlexibleUpdate(Activity activity) {
        Task<AppUpdateInfo> appUpdateInfo = config.getHttpClient().getAppUpdateInfo();
        appUpdateInfo.addOnSuccessListener(new UpdateFlowListener(activity, AppUpdateType.FLEXIBLE));
    }

    public static void ignoreUpdate() {
        // handleUpdateResponse reads this flag, and it hides prompts only while the latest version
        // stays the same and alertType is not "2" or "3".
        config.getPreferences().edit().putBoolean("isUpdateIgnored", true).apply();
    }

    public static void openAppStore(FragmentActivity activity, UpdateData update) {
        String storeUrl = update.customStoreUrl;
        // A custom store URL takes priority and is opened without flags or a fallback.
        if (storeUrl.length() > 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
            return;
        }
        String installer = config.getUpdateMessage();
        String storeUri;
        if (installer == null) {
            storeUri = "market://details?id=" + activity.getPackageName();
        } else {
            // The installer package name selects a store-specific URI scheme. A null installer or
            // an unknown one uses the market URI.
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
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri));
            // These flags open the store in a new task and clear what sits above it, instead of
            // stacking it on this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to a market URI if no app handles the store link; if nothing handles
            // that either, the launch is skipped.
            try {
                // The same market URI is used whichever store link failed.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    public static void sendUpdateStat(String updateId, int stats) {
        // The int code is turned back into its enum value, and a code with no matching event
        // throws from AppUpdateEvent.of.
        config.registerListener(updateId, AppUpdateEvent.of(stats));
    }

    public static void recordRemindMeLater() {
        // Stores today's date in the dd/MM/yyyy form that the reminder check parses, and
        // increments the count that drives escalation from "2" to "3".
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        int remindLaterClicks = config.getPreferences().getInt("remindMeLaterClicks", 0);
        config.getPreferences().edit().putString("updateLastShownDate", today).putInt("remindMeLaterClicks", remindLaterClicks + 1).apply();
    }

    /**
     * What the user did with an update prompt, sent as the stat's action; the code is the number
     * the prompts hand to sendUpdateStat.
     */
    public enum AppUpdateEvent {
        SHOWN(1, "shown"),
        UPDATE_CLICKED(2, "update"),
        IGNORE_CLICKED(3, "ignore"),
        REMIND_LATER_CLICKED(4, "remindlater");

        public final int code;
        public final String value;

        AppUpdateEvent(int code, String value) {
            this.code = code;
            this.value = value;
        }

        /**
         * Walks the four events in order and returns the first whose code matches. A code with no
         * match throws rather than returning null.
         */
        public static AppUpdateEvent of(int code) {
            for (AppUpdateEvent event : values()) {
                if (event.code == code) {
                    return event;
                }
            }
            throw new IllegalArgumentException("Unknown update stat " + code);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
