/*
 * Asks the server to add the current user to one channel and returns a Response2 describing the
 * result. The constructor stores the channel id. fetchResponse rejects a null or empty id up
 * front, then posts to the channel's join URL and reads the success or error stream depending on
 * the status. Only a 200 maps to OK; other statuses give NETWORK_ERROR with the error body, and
 * any exception gives GENERAL_ERROR with null data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.chatsdk.AppLogger;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;

public class JoinChannelRequest extends NetworkTask {
    public String channelId;
    public JoinChannelRequest(CliqUser cliqUser,String oc_id) {
        super(cliqUser);
        channelId= oc_id;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int responseCode = 0;
        StringBuilder responseBuilder = null;
        InputStream inputStream1 = null;
        try {
            // Skipping here goes through the catch, so the caller sees GENERAL_ERROR and
            // httpStatus 0 and no request is sent.
            if (channelId == null || channelId.isEmpty()) {
                throw new Exception("Channel ID null/Empty. API call skipped.");
            }

            // The id appears twice: it fills the %1$s slot in the path and is also appended,
            // without URL encoding, as an id query parameter; for example, "c1" gives
            // .../api/v1/channels/c1/join?id=c1.
            String url = ChatUrls.buildUrl(cliqUser, "api/v1/channels/%1$s/join", channelId) + "?id=" + channelId;

            HttpsURLConnection httpsURLConnection = openConnection2(url, iamToken);
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            String CONTENT_TYPE = "application/json";
            httpsURLConnection.setRequestProperty("Accept", CONTENT_TYPE);
            // No body is written, so the path and query string carry all the data.
            httpsURLConnection.setDoOutput(true);
            BufferedReader bufferedReader = null;

            // No timeouts are set, so the connection's defaults apply.
            httpsURLConnection.connect();

            responseCode = httpsURLConnection.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                responseBuilder = new StringBuilder();
                inputStream1 = new BufferedInputStream(httpsURLConnection.getInputStream());
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream1, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            } else {
                responseBuilder = new StringBuilder();
                inputStream1 = new BufferedInputStream(httpsURLConnection.getErrorStream());
                // The error body is decoded with the platform default charset, not UTF-8.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream1));
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            }
            httpsURLConnection.disconnect();
        } catch (Exception e) {
            AppLogger.instance.getClass();
            // a failed request is reported without a body
            responseBuilder = null;
        } finally {
            try {
                // If no stream was opened, this close throws and the catch absorbs it.
                inputStream1.close();
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }
        response.httpStatus = responseCode;
        if(responseBuilder != null) {
            response.data = responseBuilder.toString();
            // A 204 is not treated as success here; it lands in NETWORK_ERROR like any other
            // non-200 status.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                response.code = ResponseCode.OK;
            } else {
                response.code = ResponseCode.NETWORK_ERROR;
            }
        } else {
            response.data = null;
            response.code = ResponseCode.GENERAL_ERROR;
        }
        return response;
    }
}
