/*
 * Turns the server's reply to a PrimeTime request, started by a PrimeTimeUrlSpan click, into a
 * toast. onSuccess parses the reply inside a task given to NetworkTask.submit and posts each toast
 * to the main looper. onFailure shows the server's "message" when it can read one, and otherwise a
 * generic failure string. The span's package-visible context and cliqUser supply the toast context
 * and the account.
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
 * PrimeTimeUrlSpan.onClick creates a new instance for each request it enqueues.
 */
class PrimeTimeUrlCallback extends NetworkTask.Callback2 {
    private final PrimeTimeUrlSpan span;

    PrimeTimeUrlCallback(PrimeTimeUrlSpan span) {
        super();
        this.span = span;
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        // Copied into final locals so the lambda can capture them.
        final Context context = span.context;
        final CliqUser cliqUser1 = span.cliqUser;
        // Parsing runs in the submitted task. All toasts are posted back to the main looper.
        NetworkTask.submit(() -> {
            try {
                // Any exception in parsing or casting ends in the catch block, which logs it and
                // shows a failure message to the user.
                final String dataString = (String) response.getData();
                Hashtable dataTable = (Hashtable) JsonParser2.parseJsonValue(dataString);
                // An inactive session stops here, after the inactive toast.
                boolean isActive = ChatHelper.toBoolean(dataTable.get("is_active"));
                if (!isActive) {
                    // A main-looper Handler is used because toasts must be shown from a looper
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_inactive, Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                    return;
                }
                // "mode", "host" and "scope" are required from here on. A missing one throws and
                // is handled below.
                String mode = dataTable.get("mode").toString();
                Hashtable hostTable = (Hashtable) dataTable.get("host");
                ArrayList<String> scopeIds = new ArrayList<>();
                String hostId = (String) hostTable.get("id");
                String hostName = (String) hostTable.get("name");
                String title = (String) dataTable.get("title");
                String startTime = (String) dataTable.get("start_time");
                Hashtable scopeTable = (Hashtable) dataTable.get("scope");
                scopeIds = (ArrayList) scopeTable.get("ids");
                // Compares the span's account id with the host id, ignoring case. A null host id
                // gives false and falls through to the mode check. Because the host check comes
                // first, a host tapping their own link gets the host toast whatever the mode is.
                if (cliqUser1.getId().equalsIgnoreCase(hostId)) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_host_join, Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                } else if (!mode.equals("assembly")) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast toast = Toast.makeText(context, StringIds.primetime_mode_not_supported, Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    });
                } else {
                    // Analytics is recorded only when the mode is "assembly".
                    Analytics.trackEvent(cliqUser1, "Chat window", "Android PrimeTime Join Triggered", "PrimeTime Handshake");
                    // "wss_details" and both of its keys are optional. If one is absent, the
                    // matching URL stays null without an error.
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
                Log.e("PrimeTimeUrlCallback", Log.getStackTraceString(e));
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
            // A null body makes toString throw, which leads to the generic message in the catch.
            String dataString = response.getData().toString();
            Hashtable dataTable = (Hashtable) JsonParser2.parseJsonValue(dataString);
            // A server "message" is shown word for word. Otherwise the localized
            // primetime_request_failed string is used.
            if (dataTable.containsKey("message")) {
                final String errorMessage = dataTable.get("message").toString();
                errorMessageText = errorMessage;
            } else {
                errorMessageText = ChatApplication.getAppContext().getResources()
                        .getString(StringIds.primetime_request_failed);
            }
        } catch (Exception e) {
            // Also reached when the body parses but is not a JSON object and the Hashtable cast
            // fails.
            errorMessageText = ChatApplication.getAppContext().getResources()
                    .getString(StringIds.primetime_request_failed);
        }
        // A single-assignment copy for the lambda, since errorMessageText is set on several paths.
        final String finalMessageText = errorMessageText;
        // Only the toast is posted. The parsing above runs on the calling thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(span.context, finalMessageText, Toast.LENGTH_LONG);
            ChatUtils.adjustToast(toast);
            toast.show();
        });
    }

}
