/*
 * Fetches the user's link preview settings with a GET and returns the raw reply body. The body is
 * read from the input stream on 200 and from the error stream otherwise. The finally block then
 * maps the outcome: OK for 200, NETWORK_ERROR with the error body for other statuses, and
 * GENERAL_ERROR with null data after an exception.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class LinkPreviewSettingsRequest extends NetworkTask {

    public LinkPreviewSettingsRequest(CliqUser cliqUser)
    {
        super(cliqUser);
    }
    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        InputStream errorInputStream = null;
        StringBuilder responseStr = null;
        int httpStatus=0;
        try {
            // The URL has no path or query parameters, so the result depends only on the user
            // passed to buildUrl and on the token.
            String url =  ChatUrls.buildUrl(cliqUser,"getlinkpreviewsettings.api");
            HttpsURLConnection urlConnection = openConnection2(url, iamToken);
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");
            // Reading the response code sends the request, and the status then decides which
            // stream is read.
            httpStatus = urlConnection.getResponseCode();
            if (httpStatus == 200) {
                responseStr = new StringBuilder();
                errorInputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(errorInputStream));
                String line = "";
                // Lines are appended without separators, so newlines in the body are lost.
                while ((line = br.readLine()) != null) {
                    responseStr.append(line);
                }
            }else{
                responseStr = new StringBuilder();
                // A non-200 reply still fills data from the error stream, and the status later
                // maps it to NETWORK_ERROR.
                errorInputStream = new BufferedInputStream(urlConnection.getErrorStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(errorInputStream));
                String line = "";
                while ((line = br.readLine()) != null) {
                    responseStr.append(line);
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            // A null builder is the signal the finally block uses to choose GENERAL_ERROR over a
            // status-based code.
            responseStr=null;
        } finally {
            try {
                errorInputStream.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            // httpStatus keeps whatever was read, or 0 if the request never got a response.
            response.httpStatus = httpStatus;
            if (responseStr != null) {
                response.data = responseStr.toString();
                if(httpStatus==200)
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

    // The int argument is not used
    public LinkPreviewSettingsRequest(CliqUser cliqUser, int ignored)
    {
        // Builds the same request as the single-argument constructor.
        super(cliqUser);
    }
}
