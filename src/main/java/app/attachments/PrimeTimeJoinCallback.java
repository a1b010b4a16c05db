/*
 * Turns the server's reply to a PrimeTime request, started by a PrimeTimeLinkSpan click, into a
 * toast for the user. onSuccess hands the parsing to NetworkTask.submit. Each toast it shows is
 * posted back to the main looper, so no toast is shown from the submitted task itself. The span
 * provides the Context and the account. onFailure shows the server's "message" text if it can read
 * one, and otherwise a generic failure string.
 */
package app.attachments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Hashtable;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.sync.ChatHelper;
import app.route.JsonParser2;

import com.zoho.chat.AppResources.StringIds;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import app.analytics.Analytics;
import app.chat.sync.ChatUtils;

/**
 * PrimeTimeLinkSpan.onClick creates a new instance for each request it enqueues. The span is kept
 * only to reach its context and cliqUser fields.
 */
class PrimeTimeJoinCallback extends NetworkTask.Callback2 {
    private final PrimeTimeLinkSpan span;

    PrimeTimeJoinCallback(PrimeTimeLinkSpan span) {
        super();
        this.span = span;
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        // Copied into final locals so the lambda below can capture them.
        final Context context = span.context;
        final CliqUser cliqUser1 = span.cliqUser;
        // The reply is parsed inside the submitted task. Every user-visible step is posted to the
        // main looper.
        NetworkTask.submit(() -> {
            try {
                // Any parse or cast failure below is caught at the bottom, which logs it and shows
                // a failure toast.
                final String dataString = (String) response.getData();
                Hashtable dataTable = (Hashtable) JsonParser2.parseJsonValue(dataString);
                // An inactive session ends with the inactive toast, and no other field is read.
                boolean isActive = ChatHelper.toBoolean(dataTable.get("is_active"));
                if (!isActive) {
                    // Toasts need a looper thread, and the submitted task is not assumed to run on
                    // one.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_inactive, Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                    return;
                }
                // From here on "mode", "host" and "scope" must all be present. A null makes
                // toString or get throw, which the catch block handles.
                String mode = dataTable.get("mode").toString();
                Hashtable hostTable = (Hashtable) dataTable.get("host");
                ArrayList<String> scopeIds = new ArrayList<>();
                String hostId = (String) hostTable.get("id");
                String hostName = (String) hostTable.get("name");
                String title = (String) dataTable.get("title");
                String startTime = (String) dataTable.get("start_time");
                Hashtable scopeTable = (Hashtable) dataTable.get("scope");
                scopeIds = (ArrayList) scopeTable.get("ids");
                // The host check comes before the mode check, so a host who taps their own link
                // gets the host toast even when the mode is "assembly". The ids are compared
                // ignoring case, so "ABC" matches "abc". A null host id makes equalsIgnoreCase
                // return false, and the mode check runs next.
                if (cliqUser.getId().equalsIgnoreCase(hostId)){
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_host_join, Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                }
                else if (!mode.equals("assembly")) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_mode_not_supported, Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                }
                else {
                    // Analytics is recorded only when the mode is "assembly".
                    Analytics.trackEvent(cliqUser1, "Chat window", "Android PrimeTime Join Triggered", "PrimeTime Handshake");
                    // "wss_details" is optional. If the map or either key is missing, the matching
                    // URL stays null and nothing is thrown.
                    String mainServerUrl = null, backupServerUrl = null;
                    Hashtable wssDetails = (Hashtable) dataTable.get("wss_details");
                    if (wssDetails != null && wssDetails.containsKey("main_server_url")) {
                        mainServerUrl = (String) wssDetails.get("main_server_url");
                    }
                    if (wssDetails != null && wssDetails.containsKey("backup_server_url")) {
                        backupServerUrl = (String) wssDetails.get("backup_server_url");
                    }
                }
            } catch (Exception e) {
                // Logs under the class name as tag, with the full stack trace.
                Log.e("PrimeTimeJoinCallback", Log.getStackTraceString(e));
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast toast = Toast.makeText(context, StringIds.primetime_request_failed, Toast.LENGTH_LONG);
                    ChatUtils.adjustToast(toast);
                    toast.show();
                });
            }
        });
    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        String errorMessageText;
        try {
            // The failure body is read the same way as a success body. A null body makes toString
            // throw, and the catch below then picks the generic string.
            String dataString = response.getData().toString();
            Hashtable dataTable = (Hashtable) JsonParser2.parseJsonValue(dataString);
            // A "message" from the server is shown as it is. Without one, the localized
            // primetime_request_failed text is used.
            if (dataTable.containsKey("message")) {
                final String errorMessage = dataTable.get("message").toString();
                errorMessageText = errorMessage;
            } else {
                errorMessageText = ChatApplication.getAppContext().getResources()
                        .getString(StringIds.primetime_request_failed);
            }
        } catch (Exception e) {
            // A body that is not a JSON object fails the Hashtable cast and ends here too.
            errorMessageText = ChatApplication.getAppContext().getResources()
                    .getString(StringIds.primetime_request_failed);
        }
        // errorMessageText is assigned on several paths, so the lambda needs this
        // single-assignment copy.
        final String finalMessageText = errorMessageText;
        // Unlike onSuccess, the parsing here runs on the calling thread, and only the toast is
        // posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(span.context, finalMessageText, Toast.LENGTH_LONG);
            ChatUtils.adjustToast(toast);
            toast.show();
        });
    }

}
