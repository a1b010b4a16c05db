/*
 * Runs a server-side system action tied to a chat, and optionally to one message, by posting
 * form-encoded parameters to executesystemaction.api. The constructor stores the chat id, the
 * message uid and the two parts of the action. fetchResponse encodes them, sends them as the
 * request body, then reads the success or error body. A 200 maps to OK, other statuses to
 * NETWORK_ERROR with the error body, and exceptions to GENERAL_ERROR with null data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.chatsdk.AppLogger;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;
import app.chat.sync.ChatUtils;

public class SystemActionRequest extends NetworkTask {
    /**
     * Joined with apiValue as "type/value" to form the api parameter.
     */
    public String apiType;
    public String apiValue;
    public String chatId;
    /**
     * Optional: the msguid parameter is left out when this is null.
     */
    public String msgUid;


    public SystemActionRequest(CliqUser cliqUser, String chid,String msguid,String apitype,String apivalue) {
        super(cliqUser);
        chatId = chid;
        msgUid = msguid;
        apiType = apitype;
        apiValue = apivalue;

    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser,String iamToken) {

        Response2 response = new Response2();

        int responseCode = 0;
        BufferedInputStream inputStream = null;
        BufferedReader br = null;
        BufferedWriter bufferedWriter = null;
        StringBuilder responseBuilder = null;

        try {
            HttpsURLConnection urlConnection =  openConnection2(ChatUrls.buildUrl(cliqUser, "executesystemaction.api"), iamToken);
            urlConnection.setRequestProperty("X-Consents-Version", "1");
            urlConnection.setReadTimeout(30000);
            // Connecting is limited to 15 seconds and reading to 30; a timeout surfaces as
            // GENERAL_ERROR.
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            HashMap<String, String> reqParams = new HashMap<String, String>();
            // For example, apiType "x" and apiValue "y" send api=x/y, along with chid and, when
            // present, msguid.
            reqParams.put("api", apiType + "/" + apiValue);
            reqParams.put("chid", chatId);
            if(msgUid!=null) {
                reqParams.put("msguid", msgUid);
            }
            urlConnection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Content-Length is the byte count of the encoded parameter string, and it is set
            // before getOutputStream because headers can no longer change once the body has
            // started.
            urlConnection.addRequestProperty("Content-Length", "" + Integer.toString(ChatUtils.encodeParams(reqParams).getBytes().length));

            bufferedWriter = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            // encodeParams is called a second time here, so it must return the same string that
            // was measured for Content-Length; the writer encodes it as UTF-8.
            bufferedWriter.write(ChatUtils.encodeParams(reqParams));
            bufferedWriter.flush();
            bufferedWriter.close();
            // The writer is closed before the status is read; reading the status sends the request
            // and waits for the reply.
            responseCode = urlConnection.getResponseCode();


            if (responseCode == HttpsURLConnection.HTTP_OK) {
                responseBuilder = new StringBuilder();
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                // readLine strips line breaks, so the stored body is all of its lines joined
                // together; this read uses the platform default charset.
                br = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            } else {
                responseBuilder = new StringBuilder();
                // On a non-200 status the error body is read instead, so the caller still gets the
                // server's message in response.data.
                inputStream = new BufferedInputStream(urlConnection.getErrorStream());
                br = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
            // a failed request is reported without a body
            responseBuilder = null;
        }finally {
            // Each resource is closed in its own try so that one failure does not skip the rest;
            // closing the writer a second time does nothing.
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
            } catch (Exception e) {
            }
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
            try {
                // When no stream was opened, this close throws and the catch absorbs it.
                inputStream.close();
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }

        // httpStatus is 0 when the failure came before a status was read.
        response.httpStatus = responseCode;
        if(responseBuilder != null) {
            response.data = responseBuilder.toString();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                response.code = ResponseCode.OK;
            } else {
                response.code = ResponseCode.NETWORK_ERROR;
            }
        } else {
            response.data = null;
            response.code = ResponseCode.GENERAL_ERROR;
        }
        return response;


    }
}
