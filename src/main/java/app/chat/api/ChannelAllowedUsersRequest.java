/*
 * Fetches the list of users allowed in one channel with an authenticated GET and wraps the result
 * in a Response2. The constructor stores the channel ocid. fetchResponse builds the URL, reads the
 * whole reply body as one string and maps the status to a code: 200 gives OK, other statuses give
 * NETWORK_ERROR with the error body, and any exception gives GENERAL_ERROR with null data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ChannelAllowedUsersRequest extends NetworkTask {
    /**
     * The channel to query; when null, fetchResponse sends nothing and returns GENERAL_ERROR with
     * status 0.
     */
    public String channelOcid;

    public ChannelAllowedUsersRequest(CliqUser cliqUser, String ocid) {
        super(cliqUser);
        this.channelOcid = ocid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {

        Response2 result = new Response2();
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        StringBuilder responseBody = null;
        int http_status_code = 0;

        try{
            if(this.channelOcid==null){
                throw new Exception("Channel OCID ID null. API call skipped.");
            }
            // channelOcid is the argument for the %1$s slot of the path template.
            String url = ChatUrls.buildUrl(cliqUser,"api/v1/channels/%1$s/allowedusers",channelOcid);
            conn = openConnection2(url, iamToken);
            // Timeouts are set before getResponseCode opens the connection, so this request uses
            // them: 15 s to connect and 30 s per read.
            conn.setReadTimeout( 30 * 1000);
            conn.setConnectTimeout(15 * 1000);
            conn.setRequestMethod("GET");
            http_status_code = conn.getResponseCode();

            // A non-200 reply carries its body on the error stream; if the server sent none,
            // getErrorStream returns null, the read below throws, and the catch reports the
            // failure with the status already recorded.
            if (http_status_code == HttpsURLConnection.HTTP_OK) {
                responseBody = new StringBuilder();
                inputStream = new BufferedInputStream(conn.getInputStream());
            } else {
                responseBody = new StringBuilder();
                inputStream = new BufferedInputStream(conn.getErrorStream());
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            String inputLine;
            // Lines are joined with no separator, so a body of "a", a newline, then "b" is stored
            // as "ab".
            while ((inputLine = in.readLine()) != null) {
                responseBody.append(inputLine);
            }

        }catch (Exception e){
            android.util.Log.getStackTraceString(e);
            // any failure is reported as a general error without a body
            result.httpStatus = http_status_code;
            result.data = null;
            result.code = Response2.ResponseCode.GENERAL_ERROR;
            // The finally block still runs before this return and closes the stream.
            return result;
        }finally {

            try {
                inputStream.close();
            } catch (Exception e) {
                android.util.Log.getStackTraceString(e);
            }

        }

        result.httpStatus = http_status_code;
        if (responseBody != null) {
            result.data = responseBody.toString();
            // Only exactly 200 counts as OK; any other status, such as 201, gives NETWORK_ERROR
            // and keeps the error body in data.
            if (http_status_code == 200)
                result.code = Response2.ResponseCode.OK;
            else
                result.code = Response2.ResponseCode.NETWORK_ERROR;
        }
        else {
            result.data = null;
            result.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return result;
    }
}
