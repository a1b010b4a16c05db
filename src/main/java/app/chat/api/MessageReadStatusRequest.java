/*
 * Fetches the read status of one message in a chat with a GET request, and wraps the reply in a
 * Response2. The constructor fixes the chat and message ids, and fetchResponse builds the URL from
 * them. It reads the whole body into one string, using the error stream for non-200 replies. A 200
 * maps to OK and any other status to NETWORK_ERROR, with the body kept either way; an exception
 * during the exchange gives GENERAL_ERROR with null data.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class MessageReadStatusRequest extends NetworkTask {
    public String chatId;
    public String messageId;
    public MessageReadStatusRequest(CliqUser currentUser, String chatId, String messageId) {
        super(currentUser);
        this.chatId=chatId;
        this.messageId=messageId;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        HttpsURLConnection conn = null;
        BufferedInputStream ir = null;
        BufferedReader br = null;
        BufferedReader ber = null;
        StringBuilder sb = null;

        int httpResponseCode = 0;
        Response2 responseObject = new Response2();
        try {

            // The positional placeholders take chatId first and messageId second, so the order of
            // the constructor arguments decides which ids land in which path segment.
            String urlStr= ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/messages/%2$s",chatId,messageId);
            urlStr=urlStr.concat("?fields=read_status");

            conn = openConnection2(urlStr,iamToken);
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept","*/*");
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.connect();

            httpResponseCode = conn.getResponseCode();
            if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                sb =new StringBuilder();
                ir = new BufferedInputStream(conn.getInputStream());
                String line;
                br = new BufferedReader(new InputStreamReader(ir));
                while((line = br.readLine()) != null) {
                    sb.append(line);
                }
            }
            else
            {
                sb = new StringBuilder();
                ir = new BufferedInputStream(conn.getErrorStream());
                String l;
                ber = new BufferedReader(new InputStreamReader(ir));
                while((l = ber.readLine()) != null) {
                    sb.append(l);
                }
            }

        }
        catch(Exception ex){
            Log.getStackTraceString(ex);
            // a failed request is reported without a body
            sb = null;
        }
        finally {

            // Only the BufferedInputStream is closed, since the readers wrapping it hold no other
            // resource. ir stays null when the exchange failed before a stream was opened, hence
            // the check.
            if (ir != null) {
                try{
                    ir.close();
                }catch (Exception ex){
                    Log.getStackTraceString(ex);

                }
            }

        }
        // httpStatus is 0 when the failure came before a status was received. Otherwise it keeps
        // the received code, even when reading the body failed afterwards.
        responseObject.httpStatus=httpResponseCode;
        if(sb != null) {
            String JsonResponse = sb.toString();
            responseObject.data = JsonResponse;
            if (httpResponseCode == 200) {
                responseObject.code = Response2.ResponseCode.OK;
            } else {
                responseObject.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        }
        else
        {
            responseObject.data = null;
            responseObject.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return responseObject;
    }

}
