/*
 * Runs a message action by POSTing the chat id and message uid as JSON to that action's
 * executeaction endpoint, then wraps the reply in a Response2. The constructor stores the ids and
 * location. fetchResponse reads them, sends the body, then collects the reply text from the
 * success or error stream. A 200 gives code OK, any other status gives NETWORK_ERROR with the
 * error body in data, and any exception gives GENERAL_ERROR with no data.
 */
package app.chat.api;

import app.account.CliqUser;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import javax.net.ssl.HttpsURLConnection;

public class MessageActionRequest extends NetworkTask {
    public String chatId;
    public String messageUid;
    public String messageActionId;
    /**
     * Sent as the X-Geo-Location header only when not null.
     */
    public String locationInfo;

    public MessageActionRequest(CliqUser cliqUser, String chid, String msguid, String messageactionid, String locationInfo) {
        super(cliqUser);
        this.messageActionId=messageactionid;
        this.chatId=chid;
        this.messageUid=msguid;
        this.locationInfo=locationInfo;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int status = 0;
        BufferedReader br = null;
        InputStream is = null;
        StringBuilder sb = null;
        BufferedWriter wr=null;
        try {
            // The path is keyed by the action id, while the chat and message ids travel in the
            // body.
            String urlStr = ChatUrls.buildUrl(cliqUser, "api/v1/messageactions/%1$s/executeaction", this.messageActionId);
            HttpsURLConnection conn = openConnection2(urlStr, iamToken);

            if (locationInfo != null) {
                conn.addRequestProperty("X-Geo-Location", locationInfo);
            }
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.setReadTimeout(30000); // milliseconds
            conn.setConnectTimeout(15000); // milliseconds

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            // Output is enabled so the JSON body can be written before the status is read.
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            params.put("chid", this.chatId);
            params.put("msguid", this.messageUid);

            // The header is added before getOutputStream, since request headers can no longer
            // change once the body stream is open.
            conn.addRequestProperty("Content-Type", "application/json;charset=UTF-8");
            wr = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            wr.write(JsonParser2.toJsonString(params));
            wr.flush();
            // Closing the writer ends the body; the second close in finally then does nothing.
            wr.close();

            status = conn.getResponseCode();
            if (status == HttpsURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                is = new BufferedInputStream(conn.getInputStream());
                br = new BufferedReader(new InputStreamReader(is));
                String inline;
                // readLine drops line breaks, so a multi-line body is joined into one line with
                // nothing between the parts.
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
            // Each close sits in its own try so a failure in one still lets the others run.
            try {
                if(wr!=null){
                    wr.close();
                }
            } catch (Exception ex) {
            }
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
            response.data = sb.toString();
            if (status == HttpsURLConnection.HTTP_OK) {
                // Only 200 counts as OK; other 2xx statuses such as 201 still map to
                // NETWORK_ERROR.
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
