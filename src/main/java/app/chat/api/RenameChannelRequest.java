/*
 * Renames a channel by sending a PUT with the new name as a query parameter and no request body,
 * then wraps the reply in a Response2. fetchResponse builds the URL, connects with JSON headers,
 * and reads the success or error body. The finally block maps the result: OK with the body on 200,
 * NETWORK_ERROR with the error body on other statuses, and GENERAL_ERROR with null data on any
 * exception.
 */
package app.chat.api;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import chat.api.ChatUrls;
import app.account.CliqUser;

public class RenameChannelRequest extends NetworkTask {

    /**
     * Channel whose name is changed; formatted into the URL path by buildUrl.
     */
    public String channelId;
    public String name;

    public RenameChannelRequest(CliqUser cliqUser, String channelId, String name) {
        super(cliqUser);
        this.channelId = channelId;
        this.name = name;
    }


    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 responseObj = new Response2();
        InputStream stream = null;
        StringBuilder sbresponse = null;
        HttpsURLConnection con = null;
        int responseCode = 0;
        boolean failed = false;
        try {
            String url = ChatUrls.buildUrl(cliqUser, "api/v1/channels/%1$s", channelId);
            // The name is concatenated as it stands, so a null name is sent as the text null, e.g.
            // ?name=null.
            url += "?name=" + name;
            con = openConnection2(url, iamToken);
            con.setRequestMethod("PUT");
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            con.setRequestProperty("Accept", "application/json");
            // Opens the connection before the status is read; output is never enabled, so nothing
            // is written for the PUT.
            con.connect();
            responseCode = con.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                sbresponse = new StringBuilder();
                stream = new BufferedInputStream(con.getInputStream());
                // The success body is decoded as UTF-8; the error body below uses the platform
                // default charset.
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                    sbresponse.append(inputLine);
                }
            } else {
                sbresponse = new StringBuilder();
                stream = new BufferedInputStream(con.getErrorStream());
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                    sbresponse.append(inputLine);
                }
            }
        } catch (Exception ex) {
            // any failure is reported as a general error, whatever was read so far
            failed = true;
        } finally {
            try {
                stream.close();
            } catch (Exception ex) {
                // stream is null when the request failed before reading
            }
            // Still 0 if the failure came before getResponseCode, e.g. while building the URL or
            // connecting.
            responseObj.httpStatus = responseCode;
            if (sbresponse != null && !failed) {
                responseObj.data = sbresponse.toString();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    responseObj.code = ResponseCode.OK;
                } else {
                    responseObj.code = ResponseCode.NETWORK_ERROR;
                }
            } else {
                responseObj.data = null;
                responseObj.code = ResponseCode.GENERAL_ERROR;
            }
        }
        return responseObj;
    }
}
