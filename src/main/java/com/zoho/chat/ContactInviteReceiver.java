/*
 * Handles a broadcast that carries a user's response to a contact invite. It resolves the chat
 * session, records an analytics event for "accept" or "remindmelater", and posts the sender id and
 * status to the server's approvecontact.api endpoint on an AsyncTask. The inner task first gets a
 * token through SsoTokenManager, then writes a form-encoded body and only logs a non-2xx code or a
 * failure. After starting the task, onReceive cancels the notification tagged with the sender id.
 * For "remindmelater" it also sets a preference flag, updates the contact row and deletes that
 * chat's history. The user is kept in a field that onReceive writes and the task later reads.
 */
package com.zoho.chat;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import app.analytics.Analytics;

import app.chat.sync.ChatUtils;
import app.chat.sync.SsoTokenManager;
import app.chat.sync.UserSessionStore;

import app.account.ChatApplication;
import app.account.CliqUser;

import app.chat.ServerUrls;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class ContactInviteReceiver extends BroadcastReceiver {
    /**
     * Written at the start of every onReceive and read by ApproveContactTask on its worker thread,
     * so the task uses whatever session the field holds when it runs, not a copy taken at execute
     * time.
     */
    private CliqUser currentUser;

    /**
     * Takes its two string arguments in order: the contact's user id, then the status to report.
     */
    public class ApproveContactTask extends AsyncTask<String, Void, Void> {
        private ApproveContactTask() {
        }

        /**
         * Sends the request only from onTokenReceived; if ensureAuthorized takes the onBypassed
         * path, no request is made. Always returns null, so the caller gets no result either way.
         */
        public Void approveContacts(final String... strArr) {
            SsoTokenManager.ensureAuthorized(ContactInviteReceiver.this.currentUser, new SsoTokenManager.AuthListener() {
                @Override
                public void onTokenReceived(String str) {
                    OutputStream outputStream = null;
                    BufferedWriter bufferedWriter = null;
                    HttpsURLConnection openConnection = null;
                    try {
                        // The connection comes from ChatUtils for the current user with the token
                        // just received, aimed at the host base URL plus the approve path.
                        openConnection = ChatUtils.openConnection(ContactInviteReceiver.this.currentUser, ServerUrls.hostBaseUrl + "/approvecontact.api", str);
                        // Both timeouts are 15 seconds, so a stalled server ends in an exception
                        // that the catch below logs.
                        openConnection.setReadTimeout(15000);
                        openConnection.setConnectTimeout(15000);
                        openConnection.setRequestMethod("POST");
                        openConnection.setDoInput(true);
                        openConnection.setDoOutput(true);
                        // The server receives three form fields: userid from strArr[0], status
                        // from strArr[1] and a fixed scope value.
                        HashMap hashMap = new HashMap();
                        hashMap.put("userid", strArr[0]);
                        hashMap.put("status", strArr[1]);
                        hashMap.put("scope", "InternalApi");
                        openConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        // Content-Length is taken from the encoded body before that body is
                        // written below, so the header is set while the request can still take
                        // headers.
                        openConnection.setRequestProperty("Content-Length", "" + ChatUtils.encodeParams(hashMap).getBytes().length);
                        outputStream = openConnection.getOutputStream();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                        bufferedWriter.write(ChatUtils.encodeParams(hashMap));
                        // The body is flushed and the writer closed before getResponseCode, so the
                        // full request is sent before the code is read.
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        int responseCode = openConnection.getResponseCode();
                        // Integer division groups codes by their hundreds digit. For example, 204
                        // / 100 = 2 passes, while 404 / 100 = 4 is logged. No code leads to a
                        // retry.
                        if (responseCode / 100 != 2) {
                            Log.e("ContactInviteReceiver", "Approve contact request returned code " + responseCode);
                        }
                    } catch (Exception e) {
                        // Any failure in building, sending or reading the request ends here with a
                        // log entry; the receiver is never told.
                        Log.e("ContactInviteReceiver", "Approve contact request failed", e);
                    } finally {
                        // The writer was already closed in the try block. Closing a BufferedWriter
                        // a second time has no effect, and this close still covers the case where
                        // an exception skipped the first one.
                        if (bufferedWriter != null) {
                            try {
                                bufferedWriter.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                        }
                        // Disconnect runs whether or not the request succeeded, so the connection
                        // is released on every path that opened it.
                        if (openConnection != null) {
                            openConnection.disconnect();
                        }
                    }
                }

                @Override
                public void onBypassed() {
                }
            }, false);
            return null;
        }

        @Override
        public Void doInBackground(String... strArr) {
            // Runs on the AsyncTask worker thread with the sender and status passed to execute.
            return approveContacts(strArr);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Defaults to the current session; a "currentuser" extra, when present, replaces it
            // with that named session.
            this.currentUser = UserSessionStore.getCurrentSessionFor(context);
            if (intent.getStringExtra("currentuser") != null) {
                this.currentUser = UserSessionStore.getSession(context, intent.getStringExtra("currentuser"));
            }
            // Either extra may be null. Both go to the task unchanged, so a null status is still
            // sent to the server.
            String stringExtra = intent.getStringExtra("sender");
            String stringExtra2 = intent.getStringExtra("status");
            if (stringExtra2 != null) {
                // The comparison ignores case, so "Accept" and "ACCEPT" also log an event; any
                // other status is sent without one.
                if (stringExtra2.equalsIgnoreCase("remindmelater")) {
                    Analytics.trackEvent(this.currentUser, "Invite", "Push notification", "Remind me later");
                } else if (stringExtra2.equalsIgnoreCase("accept")) {
                    Analytics.trackEvent(this.currentUser, "Invite", "Push notification", "Accept");
                }
            }
            // execute returns at once. The notification cancel and database changes below can
            // therefore finish before the server request is sent.
            new ApproveContactTask().execute(stringExtra, stringExtra2);
            ((NotificationManager) ChatApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(stringExtra, 1);
            // Only "remindmelater" goes on to change local state; every other status, or none,
            // stops here.
            if (stringExtra2 == null || !stringExtra2.equalsIgnoreCase("remindmelater")) {
                return;
            }
            // A null currentUser makes getZuid throw, and the catch below ends the handler without
            // changing the contact or history.
            SharedPreferences.Editor edit = UserSessionStore.getMeetingPrefsCurrent(this.currentUser.getZuid()).edit();
            edit.putBoolean("hamburger", true);
            edit.commit();
            ContentValues contentValues = new ContentValues();
            // The new SCODE value is written to the contact row whose ZUID equals the sender id.
            contentValues.put("SCODE", "-6");
            ChatDbWriter chatDbWriter = ChatDbWriter.INSTANCE;
            chatDbWriter.update(this.currentUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Contact.CONTENT_URI, contentValues, "ZUID=?", new String[]{stringExtra});
            // Removes the history rows whose CHATID equals the sender id; the same string serves
            // as contact ZUID and chat id here.
            chatDbWriter.delete(this.currentUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, "CHATID=?", new String[]{stringExtra});
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
