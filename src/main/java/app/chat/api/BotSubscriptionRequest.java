/*
 * Sends a POST that subscribes the current user to a bot or unsubscribes them, chosen by the
 * subscribe flag, and turns the reply into a Response2. The constructor stores the flag and bot
 * id. fetchResponse is inherited from NetworkTask and receives the user and token. It builds the
 * URL, opens the connection through openConnection2, and reads the body from the input stream on
 * 200 or from the error stream otherwise. The finally block then fills httpStatus, data and code.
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

public class BotSubscriptionRequest extends NetworkTask {

    /**
     * True picks the subscribe endpoint with consent validation; false picks the unsubscribe
     * endpoint.
     */
    public boolean subscribe;
    public String botId;

    public BotSubscriptionRequest(CliqUser cliqUser, boolean is_subscribe, String botId) {
        super(cliqUser);
        this.subscribe = is_subscribe;
        this.botId = botId;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 responseObj = new Response2();
        InputStream stream = null;
        StringBuilder sbresponse = null;
        int responseCode = 0;
        boolean failed = false;
        try {
            // Built in both cases but only sent when subscribe is true, e.g. bot 42 gives a path
            // ending api/v1/bots/42/subscribe?consent_validation=true.
            String url1 = ChatUrls.buildUrl(cliqUser, "api/v1/bots/%1$s/subscribe", botId);
            if (subscribe) {
                url1 += "?consent_validation=" + subscribe;
            }
            HttpsURLConnection con = openConnection2(subscribe ? url1
                    : ChatUrls.buildUrl(cliqUser, "api/v1/bots/%1$s/unsubscribe", botId), iamToken);
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setRequestProperty("X-Consents-Version", "1");
            // Reading the status sends the request; until then responseCode stays 0, so a failure
            // while building the URL or connecting reports httpStatus 0.
            responseCode = con.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                sbresponse = new StringBuilder();
                stream = new BufferedInputStream(con.getInputStream());
                BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                // readLine drops line breaks, so a multi-line body is stored joined into one line.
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
            // Set in every outcome, so a failure after the status was read still carries it, e.g.
            // a read error on a 200 body gives httpStatus 200 together with GENERAL_ERROR.
            responseObj.httpStatus = responseCode;
            // Both a 200 and an error reply keep the body, so callers tell them apart by code, not
            // by data being set.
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
