/*
 * Fetches the data at the userfields endpoint and wraps the reply in a Response2. fetchResponse
 * sets no request method, so the HttpsURLConnection default GET is used. It reads the body from
 * the normal stream on 200 or from the error stream otherwise, and the finally block records
 * httpStatus, data and code.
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

/**
 * Needs only the user, since the endpoint URL takes no parameters.
 */
public class UserFieldsRequest extends NetworkTask {

    public UserFieldsRequest(CliqUser user) {
        super(user);
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 res = new Response2();
        int responseCode = 0;
        BufferedReader br = null;
        StringBuilder stringLogger = null;
        InputStream errorStream = null;
        try {
            HttpsURLConnection urlConnection = openConnection2(ChatUrls.buildUrl(cliqUser, "api/v2/userfields"), iamToken);
            // No timeouts are set here, so the connection keeps its own defaults for connect and
            // read.
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // getResponseCode opens the connection and sends the request; a failure throws,
            // leaving responseCode at 0 and the result as GENERAL_ERROR.
            responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                stringLogger = new StringBuilder();
                errorStream = new BufferedInputStream(urlConnection.getInputStream());
                // Lines are joined without separators, so a reply split over lines a and b becomes
                // ab in data.
                br = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"), 8);
                String code = br.readLine();
                while (code != null) {
                    stringLogger.append(code);
                    code = br.readLine();
                }
            } else {
                stringLogger = new StringBuilder();
                errorStream = new BufferedInputStream(urlConnection.getErrorStream());
                // Error bodies are decoded with the platform default charset rather than the UTF-8
                // used for 200.
                br = new BufferedReader(new InputStreamReader(errorStream));
                String code = br.readLine();
                while (code != null) {
                    stringLogger.append(code);
                    code = br.readLine();
                }
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
            // any exception is reported as a general error without a body
            stringLogger = null;
        } finally {
            try {
                // Kept in its own try, so a failed close, or no stream having been opened, does
                // not stop the result fields below from being set.
                errorStream.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            // Example: a 401 with a JSON error body yields httpStatus 401, code NETWORK_ERROR and
            // that JSON as data.
            res.httpStatus = responseCode;
            if (stringLogger != null) {
                res.data = stringLogger.toString();
                // Only 200 is treated as OK. Other statuses with a readable body become
                // NETWORK_ERROR and keep the body text in data.
                if (responseCode == 200) {
                    res.code = Response2.ResponseCode.OK;
                } else {
                    res.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            } else {
                res.data = null;
                res.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return res;
    }
}
