/*
 * Sets, reads or deletes the sticky message of one chat through a single HTTPS call, chosen by the
 * int httpMethod given at construction. fetchResponse checks the ids and builds the chat's
 * stickymessage URL. It picks the request method by comparing httpMethod with HttpMethod ordinals,
 * sends a JSON body only for POST, and collects the normal or error body into one string. Success
 * means 200 for POST and GET or 204 for DELETE. Any other status with a body is NETWORK_ERROR, and
 * exceptions, including failed checks, become GENERAL_ERROR.
 */
package app.chat.api;

import android.util.Log;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.route.JsonParser2;
import com.zoho.chat.networking.Response2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class StickyMessageRequest extends com.zoho.chat.networking.NetworkTask {

    public String chatId;
    public long expiryTime;
    public boolean notify;
    /**
     * Holds an HttpMethod ordinal: 0 for POST, 1 for GET, 2 for DELETE. Any other value matches no
     * branch, so the connection keeps HttpURLConnection's default GET, and the result is never
     * reported as OK.
     */
    public int httpMethod;
    /**
     * A stored copy of the user. fetchResponse builds its URL from its own cliqUser parameter,
     * which shadows this field.
     */
    public CliqUser cliqUser;
    public String messageId;

    public StickyMessageRequest(CliqUser cliqUser,String chat_id, String msgUid, long expiryTime, boolean notify, int httpMethod) {
        super(cliqUser);
        this.cliqUser = cliqUser;
        this.chatId = chat_id;
        this.messageId = msgUid;
        this.expiryTime = expiryTime;
        this.notify = notify;
        this.httpMethod = httpMethod;
    }


    /**
     * Only each constant's ordinal is used, so reordering the constants would change which int
     * means which method.
     */
    public enum HttpMethod {
        POST, GET, DELETE
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String CT) {
        Response2 res = new Response2();
        HttpsURLConnection connection = null;
        BufferedWriter writer = null;
        InputStream responseStream = null;
        BufferedReader reader = null;
        StringBuilder sb = null;
        int respCode = 0;
        try {
            // A failed check throws into the catch below. A missing chat id, or a missing message
            // id on POST, returns GENERAL_ERROR with httpStatus 0 before any connection is opened.
            if (chatId == null || chatId.isEmpty()) {
                throw new Exception("chat_id is empty. API call skipped.");
            }
            if (httpMethod == HttpMethod.POST.ordinal()) {
                if (messageId == null || messageId.isEmpty()) {
                    throw new Exception("msguid is empty. API call skipped.");
                }
            }

            // chatId fills the %1$s placeholder of the path.
            String urlPath = ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/stickymessage", chatId);
            connection = openConnection2(urlPath, CT);


            if (httpMethod == HttpMethod.POST.ordinal()) {
                connection.setRequestMethod("POST");
            } else if (httpMethod == HttpMethod.GET.ordinal()) {
                connection.setRequestMethod("GET");
            } else if (httpMethod == HttpMethod.DELETE.ordinal()) {
                connection.setRequestMethod("DELETE");
            }

            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-Consents-Version", "1");


            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);

            connection.connect();

            // Only POST has a body: one JSON object with keys id, expiry_time and notify, built by
            // JsonParser2 from the fields.
            if (httpMethod == HttpMethod.POST.ordinal()) {
                writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
                Hashtable<String, Object> jsonBody = new Hashtable<>();
                jsonBody.put("id", messageId);
                jsonBody.put("expiry_time", expiryTime);
                jsonBody.put("notify", notify);
                String jsonString = JsonParser2.toJsonString(jsonBody);
                writer.write(jsonString);
                writer.flush();
                writer.close();
            }


            respCode = connection.getResponseCode();
            sb = new StringBuilder();

            // Each method has its own success status. A 200 for DELETE or a 204 for POST falls
            // through to the error-stream branch.
            if ((httpMethod == HttpMethod.POST.ordinal() || httpMethod == HttpMethod.GET.ordinal()) && respCode == HttpURLConnection.HTTP_OK) {
                responseStream = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } else if (httpMethod == HttpMethod.DELETE.ordinal() && respCode == HttpURLConnection.HTTP_NO_CONTENT) {
                responseStream = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } else {
                responseStream = new BufferedInputStream(connection.getErrorStream());
                reader = new BufferedReader(new InputStreamReader(responseStream));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    sb.append(inputLine);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // any failure is reported as a general error without a body
            sb = null;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
            }
            ;
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
            try {
                responseStream.close();
            } catch (Exception se) {
                Log.getStackTraceString(se);
            }

        }
        // This OK test mirrors the read branches above, so a body read from the error stream is
        // never reported as OK. respCode stays 0 if a check or the connection failed before the
        // status was read.
        res.httpStatus = respCode;
        if (sb != null) {
            res.data = sb.toString();
            if (((httpMethod == HttpMethod.POST.ordinal() || httpMethod == HttpMethod.GET.ordinal()) && respCode == HttpURLConnection.HTTP_OK)
                    || (httpMethod == HttpMethod.DELETE.ordinal() && respCode == HttpURLConnection.HTTP_NO_CONTENT)) {
                res.code = com.zoho.chat.networking.Response2.ResponseCode.OK;
            } else {
                res.code = com.zoho.chat.networking.Response2.ResponseCode.NETWORK_ERROR;
            }
        } else {
            res.data = null;
            res.code = com.zoho.chat.networking.Response2.ResponseCode.GENERAL_ERROR;
        }
        return res;
    }
}
