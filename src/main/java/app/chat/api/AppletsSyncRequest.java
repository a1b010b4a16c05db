/*
 * Fetches the current user's applets list with one HTTPS GET and wraps the outcome in a Response2.
 * fetchResponse reads a stored sync token from the user's meeting preferences and adds it and a
 * fixed limit to the applets URL. It then opens the connection through the inherited
 * openConnection2 with the passed CT and collects the response or error body line by line into one
 * string. The status, the body and a result code are then set from the HTTP status and from
 * whether an exception cut the read short.
 */
package app.chat.api;

import android.content.SharedPreferences;
import android.util.Log;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.chat.sync.UserSessionStore;
import com.zoho.chat.networking.Response2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public class AppletsSyncRequest extends com.zoho.chat.networking.NetworkTask {

    public AppletsSyncRequest(CliqUser user) {
        super(user);
    }


    @Override
    public Response2 fetchResponse(CliqUser user, String CT) {
        Response2 res = new Response2();
        int respCode = 0;
        StringBuilder sb = null;
        InputStream responseStream = null;
        BufferedReader reader = null;
        try {

            // The token is only read here, never stored. When it is missing or blank, the URL
            // carries only the limit and ends in ?limit=1000; otherwise the token is appended
            // unchanged.
            SharedPreferences meetingPrefs = UserSessionStore.getMeetingPrefsCurrent(user.getId());
            String syncToken = meetingPrefs.getString("applets_sync_token", null);

            String urlPath = ChatUrls.buildUrl(user, "api/v2/applets");
            urlPath = urlPath + "?limit=1000";
            if (syncToken != null && !syncToken.trim().isEmpty()) {
                urlPath = urlPath + "&sync_token=" + syncToken;
            }

            HttpsURLConnection connection = openConnection2(urlPath, CT);

            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("X-Consents-Version", "1");

            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);

            connection.connect();

            respCode = connection.getResponseCode();
            // 200 and 204 are read the same way from the input stream. readLine drops line breaks,
            // so a body of several lines arrives joined into one string.
            if (respCode == HttpURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                responseStream = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } else if (respCode == HttpURLConnection.HTTP_NO_CONTENT) {
                sb = new StringBuilder();
                responseStream = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } else {
                // Any other status reads the error stream if the connection has one. With none,
                // the body stays empty but non-null, so the status is still reported below as
                // NETWORK_ERROR rather than GENERAL_ERROR.
                sb = new StringBuilder();
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    responseStream = new BufferedInputStream(errorStream);
                    reader = new BufferedReader(new InputStreamReader(responseStream));
                    String inputLine;
                    while ((inputLine = reader.readLine()) != null) {
                        sb.append(inputLine);
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // any failure is reported as a general error without a body
            sb = null;
        } finally {
            try {
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Exception se) {
                Log.getStackTraceString(se);
            }

        }
        // respCode stays 0 when the exception came before the status was read. A 304 is counted as
        // OK; its body, if any, comes from the else branch above. Example: a 403 with body {"e":1}
        // gives httpStatus 403, data {"e":1} and NETWORK_ERROR.
        res.httpStatus = respCode;
        if (sb != null) {
            res.data = sb.toString();
            if (respCode != HttpURLConnection.HTTP_OK && respCode != HttpURLConnection.HTTP_NO_CONTENT && respCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                res.code = Response2.ResponseCode.NETWORK_ERROR;
            } else {
                res.code = Response2.ResponseCode.OK;
            }
        } else {
            res.data = null;
            res.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return res;
    }

    /**
     * The int argument is not used, so this builds the same request as the single-argument
     * constructor.
     */
    public AppletsSyncRequest(CliqUser user, int ignored) {
        super(user);
    }

}
