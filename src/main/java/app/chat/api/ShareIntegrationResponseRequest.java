/*
 * Posts a JSON body holding a message id to a chat's shareintegrationresponse endpoint and returns
 * the reply body as a string. The body is written and its writer closed before the response code
 * is read. Then the success stream or the error stream is drained into one string. The finally
 * block closes each stream it can and maps 200 to OK, other statuses to NETWORK_ERROR, and
 * exceptions to GENERAL_ERROR with null data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ShareIntegrationResponseRequest extends NetworkTask {
    /**
     * Fills the %1$s slot of the v1 chats path.
     */
    public String chatId;
    /**
     * Sent in the body under the msgid key, not in the URL.
     */
    public String messageId;

    public ShareIntegrationResponseRequest(CliqUser cliqUser, String chatId, String messageId) {
        super(cliqUser);
        this.chatId = chatId;
        this.messageId = messageId;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        InputStream errorInputStream = null;
        StringBuilder responseStr = null;
        int httpStatus=0;
        BufferedWriter wr = null;
        BufferedReader br = null;
        try {
            String url = ChatUrls.buildUrl(cliqUser,"api/v1/chats/%1$s/shareintegrationresponse", chatId);
            HttpsURLConnection urlConnection = openConnection2(url, iamToken);
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            // Output must be enabled before getOutputStream can be used to write the JSON body of
            // the POST.
            urlConnection.setDoOutput(true);
            HashMap<String, String> paramsMap = new HashMap<>();
            // The body is a one-key map serialized by JsonParser2, so the request carries a JSON
            // object with only msgid.
            paramsMap.put("msgid", messageId);
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

            // Writes in UTF-8, to match the charset declared in Content-Type.
            wr = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            wr.write(JsonParser2.toJsonString(paramsMap));
            wr.flush();
            // Closing the writer ends the request body before the response code is asked for. The
            // close in finally covers failures that happen before this point.
            wr.close();

            // This call completes the exchange, and the returned status decides whether the
            // success or the error stream is read.
            httpStatus = urlConnection.getResponseCode();
            if (httpStatus == 200) {
                responseStr = new StringBuilder();
                errorInputStream = new BufferedInputStream(urlConnection.getInputStream());
                br = new BufferedReader(new InputStreamReader(errorInputStream));
                String line = "";
                while ((line = br.readLine()) != null) {
                    // Lines are concatenated without newlines.
                    responseStr.append(line);
                }
            }else{
                responseStr = new StringBuilder();
                // For a non-200 status the error stream is read, so data carries the server's
                // error text under NETWORK_ERROR.
                errorInputStream = new BufferedInputStream(urlConnection.getErrorStream());
                br = new BufferedReader(new InputStreamReader(errorInputStream));
                String line = "";
                while ((line = br.readLine()) != null) {
                    responseStr.append(line);
                }
            }
        } catch (Exception ex) {
            AppLogger.instance.logException(ex);
            // A null builder makes the finally block return GENERAL_ERROR and drop any partial
            // body.
            responseStr=null;
        } finally {
            try {
                // Each close has its own try, so a failure closing one stream does not stop the
                // others from closing or the response from being filled.
                wr.close();
            } catch (Exception e) {

            }
            try {
                br.close();
            } catch (Exception e) {

            }
            try {
                errorInputStream.close();
            } catch (Exception e) {
                AppLogger.instance.logException(e);
            }
            // httpStatus is 0 if the exception came before any status was read.
            response.httpStatus = httpStatus;
            if (responseStr != null) {
                response.data = responseStr.toString();
                if(httpStatus==200)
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
