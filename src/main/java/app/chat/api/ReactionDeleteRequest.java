/*
 * Removes one emoji reaction from a message. fetchResponse checks that the chat and message ids
 * are present, picks the guest or regular reactions endpoint, and sends a DELETE whose JSON body
 * names the emoji. It then reads the reply from the normal stream on 204 or the error stream
 * otherwise. The finally block closes the writer, reader and stream, then maps the outcome: 204
 * becomes OK, any other status NETWORK_ERROR with the body in data, and any exception
 * GENERAL_ERROR with no data.
 */
package app.chat.api;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class ReactionDeleteRequest extends NetworkTask {

    /**
     * chatId and msgUid fill the two path placeholders and must be non-null; emojiCode travels
     * only in the request body.
     */
    public String chatId;
    public String emojiCode;
    public String msgUid;

    public ReactionDeleteRequest(CliqUser user, String chat_id, String msguid, String emoji_code) {
        super(user);
        this.chatId = chat_id;
        this.msgUid = msguid;
        this.emojiCode = emoji_code;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response2 = new Response2();
        HttpsURLConnection conn = null;
        InputStream sleepInputStream = null;
        BufferedWriter br = null;
        BufferedReader in = null;
        StringBuilder errorCode = null;
        int statusCode = 0;
        try {
            // Missing ids throw before any connection is opened, so the result is GENERAL_ERROR
            // with httpStatus 0.
            if (chatId == null) {
                throw new Exception("chat_id null. API call skipped.");
            }
            if (msgUid == null) {
                throw new Exception("msguid null. API call skipped.");
            }
            String fetchUrl = ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/messages/%2$s/reactions", chatId, msgUid);
            // When ChatSdk.gdprAccepted is set, the same ids are sent to the guestapi path instead
            // of the api path.
            if (ChatSdk.gdprAccepted) {
                fetchUrl = ChatUrls.buildUrl(cliqUser, "guestapi/v2/chats/%1$s/messages/%2$s/reactions", chatId, msgUid);
            }

            conn = openConnection2(fetchUrl, iamToken);
            conn.setReadTimeout(30 * 1000);
            conn.setConnectTimeout(15 * 1000);
            conn.setRequestMethod("DELETE");
            // Declares the JSON body written below, which is how the emoji to remove is named on
            // this DELETE.
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");


            // Getting the output stream makes the request carry a body; it has to be written and
            // closed before getResponseCode, which sends the request.
            br = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
            Hashtable<String, String> hashTable = new Hashtable<>();
            // Hashtable rejects null values, so a null emojiCode throws here and the call ends as
            // GENERAL_ERROR.
            hashTable.put("emoji_code", emojiCode);
            // The body is a one-entry JSON object whose key is emoji_code, built by JsonParser2
            // from this table.
            br.write(JsonParser2.toJsonString(hashTable));
            br.flush();
            br.close();

            // Reading the status completes the exchange; if connecting fails it throws and
            // statusCode stays 0.
            statusCode = conn.getResponseCode();

            if (statusCode == 204) {

                errorCode = new StringBuilder();
                sleepInputStream = new BufferedInputStream(conn.getInputStream());
                in = new BufferedReader(new InputStreamReader(sleepInputStream));
                String tempCode = in.readLine();
                while (tempCode != null) {
                    errorCode.append(tempCode);
                    tempCode = in.readLine();
                }

            } else {
                errorCode = new StringBuilder();
                sleepInputStream = new BufferedInputStream(conn.getErrorStream());
                in = new BufferedReader(new InputStreamReader(sleepInputStream));
                String tempCode = in.readLine();
                while (tempCode != null) {
                    errorCode.append(tempCode);
                    tempCode = in.readLine();
                }
            }
        } catch (Exception e) {

            AppLogger.instance.log(e);
            // any exception is reported as a general error without a body
            errorCode = null;
        } finally {
            try {
                // br was already closed after writing; closing it again here covers an exception
                // thrown between its creation and that close.
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception ignore) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignore) {
                    }
                }
                // Sits inside the outer try, so a failed close, or no stream having been opened,
                // is caught and the result below is still filled in.
                sleepInputStream.close();

            } catch (Exception e) {
                AppLogger.instance.log(e);
            }

            response2.httpStatus = statusCode;
            // errorCode is null only after an exception, so a 204 whose body read throws ends as
            // GENERAL_ERROR while httpStatus still holds 204.
            if (errorCode != null) {
                response2.data = errorCode.toString();
                if (statusCode == 204) {
                    response2.code = Response2.ResponseCode.OK;
                } else {
                    response2.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            } else {
                response2.data = null;
                response2.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return response2;
    }
}
