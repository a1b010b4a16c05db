/*
 * Sends a body-less POST to a prime time's invitation endpoint, identified by the id given to the
 * constructor, with the user's session id and an Android User-Agent as headers. fetchResponse
 * treats 204 as success, keeps any text the server returned, and builds the Response2 in its
 * finally block.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class PrimeTimeInvitationRequest extends NetworkTask {

    /**
     * Fills the %1$s slot of the invitation URL path.
     */
    public String primeTimeId;

    public PrimeTimeInvitationRequest(CliqUser cliqUser, String bid) {
        super(cliqUser);
        this.primeTimeId = bid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int httpCode = 0;
        StringBuilder strbul = null;
        InputStream in = null;
        BufferedReader reader = null;
        try {
            HttpsURLConnection conn = openConnection2(
                    ChatUrls.buildUrl(cliqUser, "api/v2/primetimes/%1$s/invitation", primeTimeId), iamToken);

            // No body is written, so the request carries only headers, including the session id
            // that ChatHelper returns for this user.
            conn.setRequestProperty("session_id", ChatHelper.getSid(cliqUser));
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent", "Android");
            // This call sends the POST and blocks until a status arrives or a timeout fires.
            httpCode = conn.getResponseCode();

            // A 204 reads the input stream. Any other status reads the error stream, so the
            // server's error text can reach response.data.
            if (httpCode == HttpsURLConnection.HTTP_NO_CONTENT) {
                strbul = new StringBuilder();
                in = new BufferedInputStream(conn.getInputStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    strbul.append(inputLine);
                }
            } else {
                strbul = new StringBuilder();
                in = new BufferedInputStream(conn.getErrorStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    strbul.append(inputLine);
                }
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
            // a failed request is judged by its status code alone
            strbul = null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }

            // Only OK and NETWORK_ERROR are assigned here, so an exception before a status is read
            // leaves httpCode 0 and yields NETWORK_ERROR, not GENERAL_ERROR.
            response.httpStatus = httpCode;
            // The status picks OK or NETWORK_ERROR; any body read above is kept as data.
            if (httpCode == HttpsURLConnection.HTTP_NO_CONTENT) {
                response.code = Response2.ResponseCode.OK;
            } else {
                response.code = Response2.ResponseCode.NETWORK_ERROR;
            }
            // An empty body leaves response.data unassigned. Example: a 204 with no body gives
            // httpStatus 204, code OK and no data set by this method.
            if(strbul!=null && !strbul.toString().isEmpty()) {
                response.data = strbul.toString();
            }
        }
        return response;
    }


}
