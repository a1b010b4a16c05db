/*
 * Fetches the reactions on one message of a chat with a GET and returns the reply in a Response2.
 * The chat id and message uid set by the constructor are read when fetchResponse runs, and the
 * static ChatSdk.gdprAccepted flag picks between two endpoint paths. Only a 200 reply maps to OK;
 * other statuses keep their error body and map to NETWORK_ERROR.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.ChatSdk;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class GetReactionsRequest extends NetworkTask {
    public String chatId;
    public String msgUid;

    public GetReactionsRequest(CliqUser currentCliqUser, String chat_id, String msguid) {
        super(currentCliqUser);
        chatId = chat_id;
        msgUid = msguid;
    }

    @Override
    public Response2 fetchResponse(CliqUser currentCliqUser, String token) {
        Response2 response = new Response2();
        int responseCode = 0;
        HttpsURLConnection connection = null;

        BufferedInputStream in = null;
        BufferedReader reader = null;
        StringBuilder stringBuilder = null;

        try {
            // Only null is rejected; an empty id still builds a URL. Either id being null gives
            // GENERAL_ERROR with httpStatus 0, and no connection is opened.
            if(chatId==null) {
                throw new Exception("chat_id null. API call skipped.");
            }
            if(msgUid==null) {
                throw new Exception("msguid null. API call skipped.");
            }
            // The positional placeholders take chatId first and msgUid second, so chat "c9" and
            // message "m1" give chats/c9/messages/m1/reactions.
            String host = ChatUrls.buildUrl(currentCliqUser, "api/v2/chats/%1$s/messages/%2$s/reactions",chatId, msgUid);
            // The flag is read on every call, so its value at send time decides the path; when
            // true, the guestapi path replaces the one built above.
            if(ChatSdk.gdprAccepted){
                host = ChatUrls.buildUrl(currentCliqUser, "guestapi/v2/chats/%1$s/messages/%2$s/reactions",chatId, msgUid);
            }
            connection = openConnection2(host, token);

            connection.setReadTimeout(30000);
            // Reads wait up to 30 seconds, connecting up to 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.connect();

            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                stringBuilder = new StringBuilder();
                in = new BufferedInputStream(connection.getInputStream());
                // Lines are joined without their line breaks and decoded with the platform default
                // charset.
                reader = new BufferedReader(new InputStreamReader(in));
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } else {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getErrorStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        }

        catch (Exception e) {
            Log.getStackTraceString(e);
            // a failed request is reported as a general error
            stringBuilder = null;
        } finally {
            try {
                // Closing in also closes the stream that the reader wraps.
                if (in != null)
                    in.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            // A failure after the status was read still keeps that status here while code becomes
            // GENERAL_ERROR.
            response.httpStatus = responseCode;
            if (stringBuilder!=null) {
                response.data = stringBuilder.toString();
                if (responseCode == 200)
                    response.code = Response2.ResponseCode.OK;
                else
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
            } else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }

        return response;
    }

}
