/*
 * Downloads timezone data from the timezones endpoint, passing the caller's known version as a
 * query parameter, and treats 200, 204 and 304 replies as success. fetchResponse issues a GET with
 * a consents header and collects the body. It reads from the normal stream for those three
 * statuses and from the error stream for any other. The finally block turns that into a Response2:
 * data holds the joined body lines, and an exception anywhere yields GENERAL_ERROR with no data.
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

public class TimezoneFetchRequest extends NetworkTask {

    /**
     * Sent unchanged as the version query value; for example 5 gives a URL ending in
     * api/v2/timezones?version=5.
     */
    public int timezoneVersion;

    public TimezoneFetchRequest(CliqUser cliqUser, int timezoneversion) {
        super(cliqUser);
        timezoneVersion = timezoneversion;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {

        Response2 res = new Response2();
        int responseCode = 0;
        BufferedReader br = null;
        StringBuilder stringLogger = null;
        InputStream errorStream = null;
        try {
            HttpsURLConnection urlConnection = openConnection2(ChatUrls.buildUrl(cliqUser, "api/v2/timezones") + "?version=" + timezoneVersion, iamToken);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setRequestProperty("X-Consents-Version", "1");
            // Both connecting and each read may take up to 30 seconds before throwing into the
            // catch.
            urlConnection.setConnectTimeout(30 * 1000);
            urlConnection.setReadTimeout(30 * 1000);

            // The explicit connect opens the link; getResponseCode below then sends the GET and
            // waits for the status.
            urlConnection.connect();


            responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                stringLogger = new StringBuilder();
                errorStream = new BufferedInputStream(urlConnection.getInputStream());
                // Decoded as UTF-8 through a reader with an 8-character buffer; lines are joined
                // without separators, so a reply of ab on one line and cd on the next becomes
                // abcd.
                br = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"), 8);
                String code = br.readLine();
                while (code != null) {
                    stringLogger.append(code);
                    code = br.readLine();
                }
            } else if (responseCode == 204 || responseCode == 304) { // 204 - No Content 304 - Not Modified
                // The body is read the same way as for 200; it is normally empty here, so data
                // ends up as an empty string with code OK.
                stringLogger = new StringBuilder();
                errorStream = new BufferedInputStream(urlConnection.getInputStream());
                br = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"), 8);
                String code = br.readLine();
                while (code != null) {
                    stringLogger.append(code);
                    code = br.readLine();
                }
            } else {
                stringLogger = new StringBuilder();
                errorStream = new BufferedInputStream(urlConnection.getErrorStream());
                // Error bodies are decoded with the platform default charset, unlike the UTF-8
                // used for the success statuses.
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
                // Kept in its own try; if no stream was opened this throws and is caught, and the
                // result fields below are still set.
                errorStream.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            res.httpStatus = responseCode;
            if (stringLogger != null) {
                res.data = stringLogger.toString();
                // Only 200, 204 and 304 count as OK. Any other status that produced a readable
                // body is a NETWORK_ERROR, and the body is kept in data.
                if (responseCode == 200 || responseCode == 204 || responseCode == 304) {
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
