/*
 * Deletes one chat message with an authenticated DELETE that carries a JSON body and reports the
 * outcome in a Response2. The constructor stores the chat id, message uid and ack key. The chat id
 * and uid form the URL path, while the ack key and the session id from ChatHelper.getSid go in the
 * body. The body must be written and closed before getResponseCode, because once the reply has
 * been read the body can no longer be sent. Only 204 counts as OK, other statuses give
 * NETWORK_ERROR with the error body, and any exception gives GENERAL_ERROR with null data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import chat.api.ChatUrls;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import org.json.JSONObject;

public class MessageDeleteRequest extends NetworkTask {

    public String chatId;
    /**
     * Sent as msgack_key in the request body; unlike chatId and messageUid, it isn't checked for
     * null.
     */
    public String ackKey;
    public String messageUid;


    public MessageDeleteRequest(CliqUser cliqUser, String chid, String msgid, String msguid) {
        super(cliqUser);
        this.chatId = chid;
        this.ackKey = msgid;
        this.messageUid = msguid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {

        Response2 result = new Response2();
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        StringBuilder responseBody = null;
        int http_status_code = 0;
        BufferedReader in = null;
        BufferedWriter bufferedWriter = null;
        try{
            // chatId and messageUid are checked first because both go into the URL path; a null in
            // either skips the request and gives GENERAL_ERROR with status 0.
            if(chatId==null){
                throw new Exception("Chat ID null. API call skipped.");
            }

            if(this.messageUid==null){
                throw new Exception("MSGUID null. API call skipped.");
            }
            // chatId fills the %1$s slot and messageUid fills the %2$s slot of the path template.
            String urlString = ChatUrls.buildUrl(cliqUser,"api/v2/chats/%1$s/messages/%2$s",chatId,messageUid);
            conn = openConnection2(urlString,iamToken);
            conn.setRequestMethod("DELETE");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Accept","application/json");
            // setDoOutput(true) lets the DELETE carry a body; it, the method and the headers must
            // all be set before connect.
            conn.setDoOutput(true);
            conn.connect();

            bufferedWriter = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
            JSONObject jsonObject = new JSONObject();

            // The body is a JSON object with two keys: sid for the current session and msgack_key
            // taken from ackKey.
            String sid = ChatHelper.getSid(cliqUser);
            jsonObject.put("sid",sid);
            jsonObject.put("msgack_key",this.ackKey);

            bufferedWriter.write(jsonObject.toString());
            bufferedWriter.flush();
            // Closing the writer ends the body before the reply is read; the later close in
            // finally then has no effect.
            bufferedWriter.close();


            http_status_code = conn.getResponseCode();

            // Success is expected as 204, whose empty body is read from the input stream. Every
            // other status, including 200, is read from the error stream, which can be null when
            // there is no error body, and then the read fails into the catch.
            if (http_status_code == HttpsURLConnection.HTTP_NO_CONTENT) {
                responseBody = new StringBuilder();
                inputStream = new BufferedInputStream(conn.getInputStream());
                in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            } else {
                responseBody = new StringBuilder();
                inputStream = new BufferedInputStream(conn.getErrorStream());
                in = new BufferedReader(new InputStreamReader(inputStream));
            }

            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                responseBody.append(inputLine);
            }

        }catch (Exception e){
            android.util.Log.getStackTraceString(e);
            // any failure is reported as a general error without a body
            result.httpStatus = http_status_code;
            result.data = null;
            result.code = Response2.ResponseCode.GENERAL_ERROR;
            // The finally block still runs before this return and closes whatever was opened.
            return result;
        }finally {

            try {
                if(bufferedWriter!=null){
                    bufferedWriter.close();
                }
            } catch (Exception e) { }

            // Each close sits in its own try, so a failure in one still lets the next run; closing
            // in also closes the stream it wraps.
            try {
                if(in!=null){
                    in.close();
                }
            } catch (Exception e) { }

            try {
                inputStream.close();
            } catch (Exception e) {
                android.util.Log.getStackTraceString(e);
            }

        }

        result.httpStatus = http_status_code;
        if (responseBody != null) {
            result.data = responseBody.toString();
            // 204 yields OK with data set to an empty string, while a 200 reply would give
            // NETWORK_ERROR.
            if (http_status_code == 204)
                result.code = Response2.ResponseCode.OK;
            else
                result.code = Response2.ResponseCode.NETWORK_ERROR;
        }
        else {
            result.data = null;
            result.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return result;
    }
}
