/*
 * Creates a primetime for a chat by POSTing a JSON body to api/v2/primetimes, and wraps the reply
 * in a Response2. The constructor stores the chat id, title and mode; fetchResponse sends them
 * with a session_id header and reads the reply body into one string. Unlike the form-based
 * requests, success here means status 202 or 204. The result code is chosen from the status alone,
 * so a thrown exception never produces GENERAL_ERROR.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.route.JsonParser2;
import app.chat.sync.ChatHelper;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class PrimeTimeRequest2 extends NetworkTask {
    public String title;
    public String mode;
    public String chatId;
    public PrimeTimeRequest2(CliqUser currentUser, String chatId, String title, String mode) {
        super(currentUser);
        this.chatId=chatId;
        this.title=title;
        this.mode=mode;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        HttpsURLConnection conn = null;
        BufferedInputStream ir = null;
        BufferedReader br = null;
        BufferedWriter bwriter = null;
        StringBuilder sb = new StringBuilder();

        int httpResponseCode = 0;

        Response2 responseObject = new Response2();
        try {
            String urlstr=ChatUrls.buildUrl(cliqUser, "api/v2/primetimes");
            conn = openConnection2(urlstr,iamToken);
            conn.addRequestProperty("session_id", ChatHelper.getSid(cliqUser));
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("User-Agent", "Android");
            // The body serialises title, mode and data_mode at the top level, plus a nested scope
            // object that holds the chat type and chat_id.
            HashMap<String, Object> input = new HashMap();

            input.put("title", title);
            input.put("mode", mode);
            input.put("data_mode", "audiovideo");
            HashMap<String, Object> scope = new HashMap();
            scope.put("type", "chat");
            scope.put("chat_id", chatId);
            input.put("scope", scope);


            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            bwriter = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            bwriter.write(JsonParser2.toJsonString(input));
            bwriter.flush();
            bwriter.close();
            httpResponseCode = conn.getResponseCode();

            // Any other status, 200 included, takes the error-stream branch and ends as
            // NETWORK_ERROR.
            if(httpResponseCode==204 || httpResponseCode==202) {
                // A 204 carries no body, so the loop ends at once and sb stays empty, which leaves
                // data unset further down.
                sb = new StringBuilder();
                ir = new BufferedInputStream(conn.getInputStream());
                String line;
                br = new BufferedReader(new InputStreamReader(ir));

                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            }
            else {
                sb = new StringBuilder();
                ir = new BufferedInputStream(conn.getErrorStream());
                String l;
                br = new BufferedReader(new InputStreamReader(ir));
                while ((l = br.readLine()) != null) {
                    sb.append(l);
                }

            }

        }
        catch(Exception ex){
            Log.getStackTraceString(ex);
            // a failed request does not report a partially read body
            sb = null;
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ex) {
                }
            }
            if (bwriter != null) {
                try {
                    bwriter.close();
                } catch (Exception ex) {
                }
            }
            try {
                // If an early failure left ir null, the resulting NullPointerException is caught
                // here rather than escaping the finally block.
                ir.close();
            } catch (Exception ex) {
                Log.getStackTraceString(ex);

            }

        }
        // Example: an exception before any status gives httpStatus 0 and NETWORK_ERROR. A failure
        // while reading a 202 body leaves the code OK with no data set, because sb is then null.
        responseObject.httpStatus=httpResponseCode;
        if (httpResponseCode != HttpURLConnection.HTTP_NO_CONTENT && httpResponseCode != HttpURLConnection.HTTP_ACCEPTED) {
            responseObject.code = Response2.ResponseCode.NETWORK_ERROR;
        }
        else{
            responseObject.code = Response2.ResponseCode.OK;

        }
        // A non-empty body, the created primetime or the server's error text, is kept as data;
        // the code stays as the status gave it.
        if (sb != null && !sb.toString().isEmpty()) {
            responseObject.data = sb.toString();
        }
        return responseObject;
    }

}
