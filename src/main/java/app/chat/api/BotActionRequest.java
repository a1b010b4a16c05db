/*
 * Runs a bot action on the server by POSTing a small JSON body to the bot's executeaction
 * endpoint, then turns the reply into a Response2. The constructor only stores the ids, location
 * and sub-action index. fetchResponse, the NetworkTask override, reads them to build the URL,
 * headers and body. The reply is read from the success stream on 200 and from the error stream
 * otherwise. The code is OK for 200, NETWORK_ERROR for any other status and GENERAL_ERROR when an
 * exception is thrown.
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

public class BotActionRequest extends NetworkTask {
    public String botId;
    public String botActionId;
    public String locationInfo;
    /**
     * Sent as sub_action_index only when it is not -1, so pass -1 to leave the field out of the
     * body.
     */
    public int subActionIndex;
    public BotActionRequest(CliqUser cliqUser, String botid, String botactionid, String locationInfo, int sub_action_index) {
        super(cliqUser);
        this.botId=botid;
        this.botActionId=botactionid;
        this.locationInfo=locationInfo;
        this.subActionIndex=sub_action_index;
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
            // botId fills the %1$s slot in the path, so the action runs against that bot.
            String urlStr = ChatUrls.buildUrl(cliqUser, "api/v1/bots/%1$s/executeaction", this.botId);

            HttpsURLConnection conn = openConnection2(urlStr, iamToken);

            if (locationInfo != null) {
                conn.setRequestProperty("X-Geo-Location", locationInfo);
            }
            conn.setRequestProperty("X-Consents-Version", "1");
            // Both timeouts are in milliseconds: 30 s to read and 15 s to connect.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            // Output must be enabled before getOutputStream is called, or writing the JSON body
            // fails.
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            params.put("exec_id", this.botActionId);
            if(this.subActionIndex!=-1) {
                // The index goes as a string, so 2 becomes "sub_action_index":"2" in the JSON.
                params.put("sub_action_index", this.subActionIndex+"");
            }

            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // This is the byte length of the same JSON text written below; both calls serialize
            // the same map, so the header describes that body.
            conn.setRequestProperty("Content-Length", ""+Integer.toString(JsonParser2.toJsonString(params).getBytes().length));

            wr = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            wr.write(JsonParser2.toJsonString(params));
            wr.flush();
            wr.close();

            // Reading the status sends the request and waits for the reply, so the body must be
            // fully written first.
            status = conn.getResponseCode();
            if (status == HttpsURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                is = new BufferedInputStream(conn.getInputStream());
                br = new BufferedReader(new InputStreamReader(is));
                String inline;
                while ((inline = br.readLine()) != null) {
                    sb.append(inline);
                }
            } else {
                // Non-200 replies are read from the error stream so the server's error body still
                // reaches the caller in data.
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
        // Stays 0 when an exception struck before a status was read.
        response.httpStatus = status;
        if (sb != null) {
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
