/*
 * Fetches the profile-details layout for the Android client with a GET to the users layout
 * endpoint and returns the reply text in a Response2. fetchResponse builds the URL and reads the
 * body from the success or error stream. It sets OK on 200, NETWORK_ERROR on other statuses and
 * GENERAL_ERROR on any exception.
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

public class ProfileLayoutRequest extends NetworkTask {
    public ProfileLayoutRequest(CliqUser cliqUser) {
        super(cliqUser);
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int status = 0;
        BufferedReader br = null;
        InputStream is = null;
        StringBuilder sb = null;
        try {
            String urlStr = ChatUrls.buildUrl(cliqUser, "api/v2/users/layout");
            // The query is appended as a fixed string, giving a URL ending in
            // layout?unique_name=profile_details_android.
            urlStr = urlStr.concat("?unique_name=profile_details_android");

            // No request method is set, so the connection uses its default, GET.
            HttpsURLConnection conn = openConnection2(urlStr, iamToken);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            status = conn.getResponseCode();
            if (status == HttpsURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                is = new BufferedInputStream(conn.getInputStream());
                // The success body is decoded as UTF-8 with an 8-char buffer, while the error body
                // below uses the platform default charset.
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                String inline;
                while ((inline = br.readLine()) != null) {
                    sb.append(inline);
                }
            } else {
                sb = new StringBuilder();
                is = new BufferedInputStream(conn.getErrorStream());
                br = new BufferedReader(new InputStreamReader(is));
                String inline;
                while ((inline = br.readLine()) != null) {
                    sb.append(inline);
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            // any failure is reported as a general error without a body
            sb = null;
        } finally {
            // Only the input stream is closed here; the reader built on it is not closed
            // separately.
            try {
                is.close();
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
        }
        // This is 0 if the exception came before getResponseCode returned.
        response.httpStatus = status;
        if (sb != null) {
            // The body text, success or error, is returned in data.
            response.data = sb.toString();
            if (status == HttpsURLConnection.HTTP_OK) {
                response.code = Response2.ResponseCode.OK;
            } else {
                response.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        } else {
            response.code = Response2.ResponseCode.GENERAL_ERROR;
            response.data = null;
        }
        return response;
    }

}
