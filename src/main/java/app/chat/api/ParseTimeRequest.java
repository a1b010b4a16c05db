/*
 * Asks the server to parse a time value for one chat with a GET that carries the time in the query
 * string, and returns the raw reply text in a Response2. fetchResponse checks only the chat id. It
 * reads the body from the input stream on 200 or from the error stream otherwise, and reports OK
 * only for 200. Any exception yields GENERAL_ERROR with null data.
 */
package app.chat.api;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public class ParseTimeRequest extends NetworkTask {
    public String chatId;
    public String messageTime;

    /**
     * Stores both values as given; only a null chatId is rejected later, while an empty chatId or
     * any messageTime is still used to build the URL.
     */
    public ParseTimeRequest(CliqUser cliqUser,String chat_id, String msg_time) {
        super(cliqUser);
        this.chatId = chat_id;
        this.messageTime = msg_time;

    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        StringBuilder responseCode = null;
        InputStream is = null;
        int responseN = 0;

        Response2 responseObj = new Response2();
        try {
            if(this.chatId == null) {
                throw new Exception("chat_id null. API call skipped.");
            }
            // messageTime is URL encoded before being appended to the query string.
            HttpsURLConnection conn = openConnection2(ChatUrls.buildUrl(cliqUser,"api/v1/chats/%1$s/parsetime",chatId) + "?time="+URLEncoder.encode(String.valueOf(messageTime), "UTF-8"), iamToken);
            // Reads may wait 30 seconds but connecting only 15.
            conn.setReadTimeout(30 * 1000 /* milliseconds */);
            conn.setConnectTimeout(15 * 1000 /* milliseconds */);
            conn.setRequestMethod("GET");
            responseCode = new StringBuilder();
            // There is no explicit connect call; getResponseCode sends the GET itself.
            responseN = conn.getResponseCode();
            if( responseN == 200) {
                is = new BufferedInputStream(conn.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseCode.append(inputLine);
                }
            } else {
                is = new BufferedInputStream(conn.getErrorStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseCode.append(inputLine);
                }
            }
        }  catch (Exception ex){
            try {
                is.close();
            }catch (Exception e){
            }
            // httpStatus stays 0 when chatId was null or no status was received before the
            // failure.
            responseObj.httpStatus = responseN;
            responseObj.data = null;
            responseObj.code = Response2.ResponseCode.GENERAL_ERROR;
            return responseObj;
        } finally {
            try {
                is.close();
            } catch (Exception e){
            }
        }

        responseObj.httpStatus = responseN;
        if(responseCode!=null) {
            responseObj.data = responseCode.toString();
            // Unlike the applet requests, 204 and 304 count as NETWORK_ERROR here; only 200 is OK.
            if(responseN==200) {
                responseObj.code = Response2.ResponseCode.OK;
            } else {
                responseObj.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        } else {
            responseObj.data = null;
            responseObj.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return responseObj;
    }
}
