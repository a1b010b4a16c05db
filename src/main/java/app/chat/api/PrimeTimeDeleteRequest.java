/*
 * Deletes one entry on the server by sending a DELETE to the primetimes endpoint, with the id
 * given to the constructor as the path segment. fetchResponse sends the request and reads any
 * body: from the normal stream on 204, otherwise from the error stream. The finally block then
 * builds the Response2 from the status code alone, 204 as OK and anything else as NETWORK_ERROR,
 * and attaches a non-empty body as data.
 */
package app.chat.api;

import android.util.Log;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

public class PrimeTimeDeleteRequest extends NetworkTask {

    /**
     * Inserted as the only path segment of the delete URL and read only when fetchResponse runs.
     */
    public String primeTimeId;

    public PrimeTimeDeleteRequest(CliqUser user, String bid) {
        super(user);
        primeTimeId = bid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        // Stays 0 if the request fails before a status arrives, which the finally block reports as
        // NETWORK_ERROR with httpStatus 0.
        int responseCode = 0;
        Response2 res = new Response2();
        InputStream sleepInputStream = null;
        StringBuilder errorCode = null;
        try {
            HttpsURLConnection conn = openConnection2(ChatUrls.buildUrl(cliqUser, "api/v2/primetimes/%1$s", this.primeTimeId), iamToken);
            // A read that waits over 30 seconds, or a connect over 15, throws into the catch
            // below.
            conn.setReadTimeout(30 * 1000);
            conn.setConnectTimeout(15 * 1000);
            conn.setRequestMethod("DELETE");
            BufferedReader in = null;
            // getResponseCode sends the DELETE and blocks until the status line arrives; both the
            // body stream chosen and the final result depend on it.
            responseCode = conn.getResponseCode();
            // HTTP 204 carries no content, so this loop normally ends at once with an empty
            // builder and no data is set.
            if (responseCode == 204) {
                errorCode = new StringBuilder();
                sleepInputStream = new BufferedInputStream(conn.getInputStream());
                in = new BufferedReader(new InputStreamReader(sleepInputStream));
                String tempCode = in.readLine();
                while (tempCode != null) {
                    errorCode.append(tempCode);
                    tempCode = in.readLine();
                }

            } else {
                errorCode = new StringBuilder();
                // For non-2xx statuses HttpsURLConnection exposes the body only through
                // getErrorStream.
                sleepInputStream = new BufferedInputStream(conn.getErrorStream());
                in = new BufferedReader(new InputStreamReader(sleepInputStream));
                String tempCode = in.readLine();
                while (tempCode != null) {
                    errorCode.append(tempCode);
                    tempCode = in.readLine();
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // after an exception only the status code decides the result
            errorCode = null;
        } finally {
            try {
                // Kept in its own try so that a failed close, including when no stream was opened,
                // still lets the result fields below be set.
                sleepInputStream.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            res.httpStatus = responseCode;
            // Example: a 204 whose body read then throws still ends as OK with no data, while a
            // 404 with a JSON body ends as NETWORK_ERROR with that JSON in data.
            if (responseCode == 204) {
                res.code = Response2.ResponseCode.OK;
            } else {
                res.code = Response2.ResponseCode.NETWORK_ERROR;
            }
            // Any non-empty body is stored in data and leaves the status-based result unchanged.
            if (errorCode != null && !errorCode.toString().isEmpty()) {
                res.data = errorCode.toString();
            }
        }
        return res;
    }
}
