/*
 * Fetches one message of a chat by chat id and message uid with a GET and wraps the reply in a
 * Response2. fetchResponse first checks both ids, then builds the v2 message URL and connects
 * through openConnection2 with JSON headers. It reads the success body or the error body. The
 * finally block closes the stream and maps the outcome to OK, NETWORK_ERROR or GENERAL_ERROR.
 */
package app.chat.api;

import android.util.Log;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import chat.api.ChatUrls;
import app.account.CliqUser;

public class GetMessageRequest extends NetworkTask {

    public String chatId;
    public String messageUid;

    public GetMessageRequest(CliqUser cliqUser, String chatId, String messageUid) {
        super(cliqUser);
        this.chatId = chatId;
        this.messageUid = messageUid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 responseObj = new Response2();
        InputStream stream = null;
        StringBuilder sbresponse = null;
        HttpsURLConnection con = null;
        int responseCode = 0;
        boolean failed = false;

        try {
            // Throwing here skips the network entirely: the catch marks the call failed, so the
            // caller gets GENERAL_ERROR, data null and httpStatus 0.
            if (chatId == null) {
                throw new Exception("Chat ID null. API call skipped.");
            }
            if (messageUid == null) {
                throw new Exception("MSGUID null. API call skipped.");
            }

            // Both ids are formatted into the path by position, e.g. chat c1 and message m9 fill
            // the chats and messages segments in that order.
            String url = ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/messages/%2$s", chatId, messageUid);

            con = openConnection2(url, iamToken);
            con.setRequestMethod("GET");
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            con.setRequestProperty("Accept", "application/json");
            // connect is explicit here, though getResponseCode below would also open the
            // connection if it were not yet open.
            con.connect();

            responseCode = con.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                sbresponse = new StringBuilder();
                stream = new BufferedInputStream(con.getInputStream());
                // The success body is decoded as UTF-8, while the error body below is decoded with
                // the platform default charset.
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                    sbresponse.append(inputLine);
                }
            } else {
                sbresponse = new StringBuilder();
                // On a non-200 status this stream supplies the text that is returned as data
                // alongside NETWORK_ERROR and the real status.
                stream = new BufferedInputStream(con.getErrorStream());
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                    sbresponse.append(inputLine);
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            // any failure is reported as a general error, whatever was read so far
            failed = true;
        } finally {
            try {
                stream.close();
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            // Set even when the call failed: 0 when an id check or the connection fails, the real
            // status when only reading fails.
            responseObj.httpStatus = responseCode;
            if (sbresponse != null && !failed) {
                responseObj.data = sbresponse.toString();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    responseObj.code = ResponseCode.OK;
                } else {
                    responseObj.code = ResponseCode.NETWORK_ERROR;
                }
            } else {
                responseObj.data = null;
                responseObj.code = ResponseCode.GENERAL_ERROR;
            }
        }
        return responseObj;
    }
}
