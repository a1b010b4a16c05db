/*
 * Sends or edits a chat message. The endpoint and payload format depend on the global
 * ChatSdk.gdprAccepted flag. When the flag is false, the message table plus an optional session id
 * is POSTed as a URL-encoded form to the legacy endpoint. When it is true, a small JSON object is
 * sent to a guest chat endpoint for ChatSdk.teamId, using PUT for edits and POST for new messages.
 * In both paths the status decides the outcome: 200 and 204 are success, other statuses return the
 * error text, and exceptions give GENERAL_ERROR. The Response2 is always built in the finally
 * block.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import org.json.JSONObject;

public class SendMessageRequest extends NetworkTask {

    /**
     * Raw message fields keyed by names such as msg, msgid, msguid, notifyedit, commandid and
     * guest_edit_reply_msguid; the form path removes guest_edit_reply_msguid from this same
     * caller-owned table.
     */
    public Hashtable messageTable;
    public String locationInfo;

    public SendMessageRequest(final CliqUser cliqUser, final Hashtable msgtable, final String locationInfo) {
        super(cliqUser);
        this.locationInfo = locationInfo;
        this.messageTable = msgtable;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int httpCode = 0;
        StringBuilder strbul = null;
        InputStream in = null;
        BufferedReader reader = null;
        OutputStream os = null;
        BufferedWriter writer = null;
        try {
            // Default endpoint, used by the form path; it is replaced just below when
            // ChatSdk.gdprAccepted is true.
            String urlString = ChatUrls.buildUrl(cliqUser, "sendofficechatmessage.api");
            if (ChatSdk.gdprAccepted) {
                // Reaching the message-specific URL needs both notifyedit and msguid; with either
                // one missing, the generic message URL is used.
                if (messageTable.get("notifyedit") != null && messageTable.get("msguid") != null) {
                    urlString = ChatUrls.buildUrl(cliqUser, "guestapi/v2/chats/%1$s/messages/%2$s",
                            ChatSdk.teamId, messageTable.get("msguid").toString());
                } else {
                    urlString = ChatUrls.buildUrl(cliqUser, "guestapi/v2/chats/%1$s/message",
                            ChatSdk.teamId);
                }
            }

            HttpsURLConnection conn = openConnection2(urlString, iamToken);

            if (locationInfo != null) {
                conn.addRequestProperty("X-Geo-Location", locationInfo);
            }
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);

            // The method is chosen by notifyedit alone, so a table with notifyedit but no msguid
            // is sent as PUT to the generic message URL.
            if (ChatSdk.gdprAccepted && messageTable.get("notifyedit") != null) {
                conn.setRequestMethod("PUT");
            } else {
                conn.setRequestMethod("POST");
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap hashMap = new HashMap();
            if (!ChatSdk.gdprAccepted) {
                // This key is read only by the JSON path's reply_to, so the form path deletes it
                // from the caller's table before the table is copied into the form.
                if (messageTable.get("guest_edit_reply_msguid") != null) {
                    messageTable.remove("guest_edit_reply_msguid");
                }

                // The sid is added only when one exists and the message is not a command; putAll
                // runs after it, so a "sid" key already in messageTable overrides this value.
                if (ChatHelper.getSid(cliqUser) != null && !messageTable.containsKey("commandid"))
                    hashMap.put("sid", ChatHelper.getSid(cliqUser));

                hashMap.putAll(messageTable);
                conn.addRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");
                conn.addRequestProperty("Content-Length",
                        ChatUtils.encodeParams(hashMap).getBytes().length + "");

                writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(),
                        StandardCharsets.UTF_8));
                writer.write(ChatUtils.encodeParams(hashMap));
                writer.flush();
                writer.close();

            } else {
                // Only selected fields go into the JSON. msg must be present: if it is missing,
                // toString throws, and the catch turns that into GENERAL_ERROR with httpStatus 0.
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("text", messageTable.get("msg").toString());

                // An edit sends notify_edit with no id or reply_to, while a new message sends
                // msgid as id and adds reply_to when a reply target is present.
                if(messageTable.get("notifyedit")!=null) {
                    jsonObject.put("notify_edit",messageTable.get("notifyedit").toString());
                }else {
                    jsonObject.put("id", messageTable.get("msgid"));
                    if (messageTable.get("guest_edit_reply_msguid") != null) {
                        jsonObject.put("reply_to", messageTable.get("guest_edit_reply_msguid").toString());
                    }
                }

                // The bytes are encoded explicitly as UTF-8 to match the charset declared in the
                // Content-Type header.
                byte[] outputInBytes = jsonObject.toString().getBytes("UTF-8");
                os = conn.getOutputStream();
                os.write(outputInBytes);
                os.close();
            }

            httpCode = conn.getResponseCode();

            // On 200 the body is read; on 204 strbul stays null, which the finally block turns
            // into OK with null data; any other status reads the error stream.
            if (httpCode == HttpsURLConnection.HTTP_OK) {
                strbul = new StringBuilder();
                in = new BufferedInputStream(conn.getInputStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    strbul.append(inputLine);
                }
            } else if (httpCode == HttpsURLConnection.HTTP_NO_CONTENT) {
                strbul = null;
            } else {
                strbul = new StringBuilder();
                in = new BufferedInputStream(conn.getErrorStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    strbul.append(inputLine);
                }
            }
        } catch (Exception e) {
            AppLogger.instance.log(e);
            // a failed request reports no body
            strbul = null;
        } finally {
            // Each stream close is guarded on its own, so a failure closing one does not skip the
            // others; a failing in.close is logged by the outer catch.
            try {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                AppLogger.instance.log(e);
            }
            // Example outcomes: 200 with a body gives OK and that text; 204 gives OK with null
            // data; 500 gives NETWORK_ERROR with the error text. An exception gives GENERAL_ERROR,
            // with httpStatus 0 if it happened before the status was read.
            response.httpStatus = httpCode;
            if (strbul != null) {
                response.data = strbul.toString();
                if (httpCode == HttpsURLConnection.HTTP_OK) {
                    response.code = Response2.ResponseCode.OK;
                } else {
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            } else {
                if (httpCode == HttpsURLConnection.HTTP_NO_CONTENT) {
                    response.data = null;
                    response.code = Response2.ResponseCode.OK;
                } else {
                    response.data = null;
                    response.code = Response2.ResponseCode.GENERAL_ERROR;
                }
            }

        }
        return response;
    }

    /**
     * Stores the flag in the forceRefresh field inherited from NetworkTask; this class never reads
     * it itself.
     */
    public void setIgnorePassCode(boolean ignorePassCode) {
        this.forceRefresh = ignorePassCode;
    }
}
