/*
 * Fetches one user's full details, plus check-in status, with a GET to the users endpoint and
 * hands the reply text back in a Response2. fetchResponse checks the stored user id, builds the
 * URL with a fields query, and reads the body from the success or error stream. Status 200 gives
 * OK and other statuses give NETWORK_ERROR. Any exception, including a null id, gives
 * GENERAL_ERROR with no data.
 */
package app.chat.api;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import javax.net.ssl.HttpsURLConnection;

public class UserDetailsRequest extends NetworkTask {
    /**
     * Appended to the URL path; null makes fetchResponse skip the call.
     */
    public String userId;
    public UserDetailsRequest(CliqUser cliqUser, String userid) {
        super(cliqUser);
        this.userId=userid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int status = 0;
        BufferedReader br = null;
        InputStream is = null;
        StringBuilder sb = null;
        try {
            // Throwing here sends a null id through the catch, so the result is GENERAL_ERROR with
            // httpStatus 0 and no network call.
            if(this.userId==null) throw new Exception("User ID null. API call skipped.");
            String urlStr = ChatUrls.buildUrl(cliqUser, "api/v2/users");
            urlStr+="/"+userId;

            String fieldParam = "fields=all";
            fieldParam+=","+"checkin_status";
            // For userId 42 the URL ends in users/42?fields=all,checkin_status.
            urlStr = urlStr + "?" + fieldParam;

            HttpsURLConnection conn = openConnection2(urlStr, iamToken);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

            status = conn.getResponseCode();
            if (status == HttpsURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                is = new BufferedInputStream(conn.getInputStream());
                // UTF-8 decoding applies to the success body only; the error body is read with the
                // platform default charset.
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
            // any failure is reported as a general error without a body
            sb = null;
        } finally {
            // The reader and the stream are closed in separate tries so one failing close does not
            // skip the other.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception ex) {
            }
            try {
                is.close();
            } catch (Exception ex) {
            }
        }
        response.httpStatus = status;
        if (sb != null) {
            // The body text, error or not, is handed back in data; code carries the outcome.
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
