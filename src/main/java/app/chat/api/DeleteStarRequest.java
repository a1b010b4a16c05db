/*
 * Deletes the star on one message by sending a DELETE whose path joins the message uid and the
 * chat id, then reads the reply into a Response2. The fields set by the constructor are read only
 * when fetchResponse runs. The finally block closes the streams and sets httpStatus, data and code
 * from what the try block left behind.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class DeleteStarRequest extends NetworkTask {
    public String chatId;
    public String msgUid;
    
    public DeleteStarRequest(CliqUser currentCliqUser, String chid, String msguid) {
        super(currentCliqUser);
        chatId = chid;
        msgUid = msguid;
    }
    
    @Override
    public Response2 fetchResponse(CliqUser currentCliqUser, String token) {
        Response2 response = new Response2();
        int responseCode = 0;
        HttpsURLConnection connection = null;

        BufferedInputStream in = null;
        BufferedReader reader = null;
        StringBuilder stringBuilder = null;

        try {
            // Example: msgUid "m1" and chatId "c9" append "/m1_c9" to the api/v1/stars URL,
            // message uid first and joined by an underscore.
            String host = ChatUrls.buildUrl(currentCliqUser, "api/v1/stars") +"/"+ msgUid + "_" + chatId;

            connection = openConnection2(host, token);

            connection.setRequestProperty("X-Consents-Version","1");
            connection.setReadTimeout(30000);
            // Reads wait up to 30 seconds, connecting up to 15 seconds.
            connection.setConnectTimeout(15000);
            // No connect() call is made; getResponseCode opens the connection itself, so the
            // method and headers must be set before it, as they cannot be changed once connected.
            connection.setRequestMethod("DELETE");

            responseCode = connection.getResponseCode();
            // Only 200 counts as success here; any other status, 204 included, is reported as
            // NETWORK_ERROR with the error body kept in data.
            if (responseCode == 200) {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } else {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getErrorStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        }

        catch (Exception e) {
            // a failed request is reported as a general error
            stringBuilder = null;
        } finally {
            // reader wraps in, so closing reader already closes in; the second close below does no
            // harm.
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
            }
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
            // httpStatus stays 0 when the failure happened before a status was read, for example
            // on a connect timeout.
            response.httpStatus = responseCode;
            if (stringBuilder!=null) {
                response.data = stringBuilder.toString();
                if (responseCode == 200)
                    response.code = Response2.ResponseCode.OK;
                else
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
            } else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }

        return response;
    }

}
