/*
 * Posts a leave request for one primetime session and turns the reply into a Response2.
 * fetchResponse builds the URL from the id and treats 204 No Content as success. It reads the
 * input stream for a 204 and the error stream for any other status. The result code is set in two
 * passes: first by status, then overridden to GENERAL_ERROR whenever any body text was read.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;

public class LeavePrimetimeRequest extends NetworkTask {
    public String primetimeId;
    public LeavePrimetimeRequest(CliqUser cliqUser, String bid) {
        super(cliqUser);
        primetimeId = bid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        BufferedInputStream inputStream1 = null;
        int responseCode = 0;
        StringBuilder responseBuilder = null;
        try {
            String url = ChatUrls.buildUrl(cliqUser, "api/v2/primetimes/%1$s/leave", primetimeId);
            HttpsURLConnection httpsURLConnection = openConnection2(url, iamToken);
            httpsURLConnection.setReadTimeout(30000);
            // Connecting may take up to 15 seconds and reading up to 30.
            httpsURLConnection.setConnectTimeout(15000);
            httpsURLConnection.setRequestMethod("POST");
            // getResponseCode sends the POST and blocks for the reply; no body and no extra
            // headers are set.
            responseCode = httpsURLConnection.getResponseCode();


            if (responseCode == HttpsURLConnection.HTTP_NO_CONTENT) {
                responseBuilder = new StringBuilder();
                inputStream1 = new BufferedInputStream(httpsURLConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream1));
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            } else {
                responseBuilder = new StringBuilder();
                inputStream1 = new BufferedInputStream(httpsURLConnection.getErrorStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream1));
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // a failed request is reported without a body
            responseBuilder = null;
        } finally {
            try {
                inputStream1.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        response.httpStatus = responseCode;
        // After an exception responseCode keeps its last value, so a failure before any status
        // gives 0 and NETWORK_ERROR here rather than GENERAL_ERROR.
        if (responseCode == HttpsURLConnection.HTTP_NO_CONTENT){
            response.code = ResponseCode.OK;
        } else {
            response.code = ResponseCode.NETWORK_ERROR;
        }
        // Any non-empty body, even one read on a 204, replaces the code with GENERAL_ERROR and is
        // returned in data; an empty 204 stays OK and data is never assigned. For example, a 400
        // carrying a JSON message ends as GENERAL_ERROR with that message.
        if (responseBuilder != null && !responseBuilder.toString().isEmpty()) {
            response.data = responseBuilder.toString();
            response.code = ResponseCode.GENERAL_ERROR;
        }

        return response;
    }
}
