/*
 * Loads the user's mobile preferences with a parameterless GET and returns the body in a
 * Response2. fetchResponse keeps the body only on status 200. The finally block decides the code
 * from both the status and whether data was set.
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

public class GetMobilePreferencesRequest extends NetworkTask {

    public GetMobilePreferencesRequest(CliqUser cliqUser) {
        super(cliqUser);
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 responseObj = new Response2();
        InputStream stream = null;
        int responseCode = 0;
        try {
            String url = ChatUrls.buildUrl(cliqUser, "getmobilepreferences.api");
            HttpsURLConnection con = openConnection2(url, iamToken);
            // Reads wait up to 30 seconds and connecting up to 15 seconds before an exception ends
            // the call.
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("GET");
            // Sends the request; a failure here or earlier leaves responseCode 0.
            responseCode = con.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                StringBuilder sbresponse = new StringBuilder();
                stream = new BufferedInputStream(con.getInputStream());
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                    sbresponse.append(inputLine);
                }
                // Set only after the whole body was read, so an exception partway through leaves
                // data null.
                responseObj.data = sbresponse.toString();
            } else {
                // the error body is read but not kept
                stream = new BufferedInputStream(con.getErrorStream());
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        } finally {
            try {
                stream.close();
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            responseObj.httpStatus = responseCode;
            // Unlike the other requests, a failure before any status is reported as NETWORK_ERROR,
            // not GENERAL_ERROR, and data stays null.
            if (responseCode == HttpsURLConnection.HTTP_OK && responseObj.data != null) {
                responseObj.code = ResponseCode.OK;
            } else {
                responseObj.code = ResponseCode.NETWORK_ERROR;
            }
        }
        return responseObj;
    }
}
