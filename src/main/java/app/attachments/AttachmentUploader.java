/*
 * Uploads one queued attachment to the chat server as a streamed HTTP POST on its own thread and
 * records the outcome. run() claims the upload in UploadQueue under the class lock, builds the
 * connection and its message headers, then hands it to performUpload. performUpload waits for an
 * auth token, then adds the file headers, connects and streams the file through writeFile.
 * Success, a non-200 status, exceptions and a bypassed token check all end in onUploadFinished,
 * which updates the message row, removes the queue entry and broadcasts a status update. The
 * PendingMessage's parent id keys both the queue entry and the message row.
 */
package app.attachments;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.account.CliqUser;
import app.account.ChatApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.chat.ChatState;

import app.chat.ServerUrls;
import app.chat.attach.AudioOutput;

import app.chat.model.ChatFileRef;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FileMimeUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.SsoTokenManager;

import bundle.BundleFactory;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * One instance handles exactly one PendingMessage, together with the user whose account and
 * database the results are written to.
 */
public class AttachmentUploader extends Thread {
    public PendingMessage uploadInfo;
    public CliqUser user;
    public String crlf = "\r\n";
    public String twoHyphens = "--";
    public String boundary = "*****";

    public AttachmentUploader(CliqUser user, PendingMessage uploadInfo) {
        this.user = user;
        this.uploadInfo = uploadInfo;
    }

    /**
     * Copies the file to the connection in 1024-byte chunks, flushing after each one. Before
     * writing a chunk it checks that the upload is still marked in UploadQueue and not
     * interrupted; otherwise it throws, and performUpload turns that into a failed finish.
     */
    public void writeFile(int totalLength, FileInputStream reader, OutputStream outStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len;
        int i = 1;
        boolean progressSent = false;
        int bytesRead = 0;
        while ((len = reader.read(buffer)) != -1) {
            if(!UploadQueue.isPaused(getUploadInfo().getParentId()) || getUploadInfo().isInterrupted()) throw new Exception("Upload Cancelled");
            outStream.write(buffer, 0, len);
            outStream.flush();
            bytesRead+=len;
            // Progress is counted in twentieths of totalLength, with i as the current step. A step
            // is reported at most once, and only while bytesRead is still within totalLength*i/20;
            // reaching that boundary moves i on and clears progressSent. Step 1 is never reported.
            // The long cast keeps totalLength*i from overflowing int for large files.
            if (i != 1 && bytesRead <= ((long) totalLength * i / 20) && !progressSent) {
                reportProgress(i);
                progressSent = true;
            }else if (bytesRead >= ((long) totalLength * i / 20)){
                i++;
                progressSent = false;
            }
        }
    }

    /**
     * Publishes a progress value keyed by the message's parent id: run sends -1 before any bytes
     * go out, and writeFile sends step numbers.
     */
    public final void reportProgress(int progress) {
        AudioOutput.setProgress(getUploadInfo().getParentId(), progress);
    }

    /**
     * On success the row is set to SENT unless it is already sent, a user resend also gets LMTIME
     * refreshed from ChatState.getTimeSinceSync, and the chat is marked read. On failure the
     * message is marked failed only if the upload is still marked in UploadQueue. Either way the
     * queue entry is removed, so a later uploader for the same parent id can claim it again.
     */
    public void onUploadFinished(boolean success){
        if (success) {
            if(!ChatUtils.isMessageSent(user, getUploadInfo().getParentId())) {
                ContentValues values = new ContentValues();
                values.put("STATUS", ChatContract.SendStatus.SENT.value());
                ChatDbWriter.INSTANCE.update(user,ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values, "_id=?", new String[]{getUploadInfo().getParentId()});
            }

            if (getUploadInfo().isUserResend()) {
                ContentValues cvalues = new ContentValues();
                cvalues.put("LMTIME", ChatState.getTimeSinceSync(user));
                ChatDbWriter.INSTANCE.update(user,ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, cvalues, "_id=?", new String[]{getUploadInfo().getParentId()});
            }
            ChatUtils.markChatRead(user, getUploadInfo().getChatId());
            UploadQueue.removeUpload(getUploadInfo().getParentId());
        }else{
            if(UploadQueue.isPaused(getUploadInfo().getParentId())) ChatUtils.markMessageFailed(user, getUploadInfo().getChatId(), getUploadInfo().getMessageId(), true);
            UploadQueue.removeUpload(getUploadInfo().getParentId());
        }
        // The local broadcast goes out after both success and failure, carrying the chat id so
        // "chatmessage" listeners can refresh that chat's attachment status.
        Intent intent = new Intent("chatmessage");
        Bundle bundle = BundleFactory.create(
                "message", "attachment",
                "opr", "statusupdate"
        );
        bundle.putString("chid", getUploadInfo().getChatId());
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * The request is built and sent only inside the token callback, so header setup, connect and
     * streaming all run on whatever thread SsoTokenManager calls back on.
     */
    public void performUpload(final HttpURLConnection conn){
        SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
                DataOutputStream outStream = null;
                FileInputStream reader = null;
                try {
                    File file=null;
                    // With a file, fixed-length streaming mode is set to its size, so the body is
                    // streamed rather than buffered and the bytes written must match
                    // file.length(). All of these properties must be set before connect().
                    if (getUploadInfo().getFilePath() != null) {
                        file = new File(getUploadInfo().getFilePath());
                        conn.setFixedLengthStreamingMode(file.length());
                        conn.setRequestProperty("file-name", MediaUtils.sanitizeFileName(file.getName()));
                        conn.setRequestProperty("x-cliq-content-type", FileMimeUtils.getMimeType(file));
                        conn.setRequestProperty("content-length", "" + file.length());
                    }
                    if (getUploadInfo().getComment() != null) {
                        conn.setRequestProperty("x-cliq-comment", URLEncoder.encode(getUploadInfo().getComment(),"UTF-8"));
                    }
                    if (getUploadInfo().isAudio()) conn.setRequestProperty("x-cliq-add-info", "{\"is_voice\":true}");
                    // Common headers are applied after the upload-specific ones, so a key present
                    // in both ends up with the common value.
                    Map<String, String> commonHeaders = ChatUtils.getCommonHeaders();
                    for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    // addRequestProperty adds a value next to any existing value for the same key
                    // instead of replacing it.
                    conn.addRequestProperty("Authorization", ChatHelper.buildAuthHeader(token));
                    conn.addRequestProperty("oauth-service", "ZohoChat");
                    conn.addRequestProperty("oauth-scope", "Chats");

                    // connect() must come after every header call, because HttpURLConnection
                    // rejects property changes once connected.
                    conn.connect();
                    outStream = new DataOutputStream(conn.getOutputStream());
                    // Without a file path no body is written, and the request is sent with its
                    // headers only.
                    if (getUploadInfo().getFilePath() != null) {
                        reader = new FileInputStream(file);
                        writeFile((int) file.length(), reader, outStream);
                    }
                    outStream.flush();

                    // getResponseCode waits for the server's reply; only status 200 counts as
                    // success, and any other code is finished as a failure.
                    if (conn.getResponseCode() == 200) {
                        onUploadFinished(true);
                    } else {
                        onUploadFinished(false);
                    }
                }catch (UnknownHostException u) {
                    onUploadFinished(false);
                }catch (Exception e) {
                    onUploadFinished(false);
                }finally {
                    // Both streams are closed whatever the outcome, and errors while closing are
                    // caught here so they do not replace the upload's result.
                    if (outStream != null) {
                        try {
                            outStream.close();
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    }
                }
            }

            @Override
            public void onBypassed() {
                onUploadFinished(false);
            }
        }, false);
    }

    @Override
    public void run() {
        // Skips the upload if it is already running, has no message id, or was already uploaded.
        // This check and the mark below run together under the queue's lock, as one step.
        synchronized (UploadQueue.class) {
            if (UploadQueue.isPaused(getUploadInfo().getParentId()) || getUploadInfo().getMessageId() == null || getUploadInfo().getMessageId().isEmpty() || ChatUtils.isMessageSent(user, getUploadInfo().getParentId())) return;
            UploadQueue.markPaused(getUploadInfo().getParentId());
        }
        // -1 is published once the upload is claimed and before any connection is opened.
        reportProgress(-1);
        try {
            // The POST goes to the host's /postservlet with redirects not followed and a 30-second
            // read timeout, so a late server reply ends in an exception and a failed finish.
            String baseUrl = ServerUrls.buildHostUrl(user) + "/postservlet";
            URL url = new URL(baseUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("charset", "UTF-8");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("upload-id", getUploadInfo().getChatId());
            conn.setRequestProperty("X-Client", "ZohoCliq");
            conn.setRequestProperty("x-cliq-msgid", getUploadInfo().getMessageId());
            //Set for reply
            String replyPreview = getUploadInfo().getReplyPreview();
            // Reply headers are sent only when the message meta holds reply details; replyfrom and
            // replyto go as a pair, and only when replyTo is set.
            if(replyPreview!=null) conn.setRequestProperty("x-cliq-repliedmsguid", replyPreview);
            ChatFileRef replyInfo = getUploadInfo().getReplyInfo();
            if(replyInfo!=null && replyInfo.replyTo!=null){
                conn.setRequestProperty("x-cliq-replyfrom", replyInfo.replyFrom);
                conn.setRequestProperty("x-cliq-replyto", replyInfo.replyTo);
            }
            conn.setRequestProperty("x-cliq-sid", ChatHelper.getSid(user));
            conn.setRequestProperty("x-dfs-service", "zfs");
            conn.setRequestProperty("x-service", "CLIQ");
            conn.setRequestProperty("x-streammode", "1");
            performUpload(conn);
        } catch (Exception e) {
            onUploadFinished(false);
        }
    }

    public PendingMessage getUploadInfo(){
        return uploadInfo;
    }
}
