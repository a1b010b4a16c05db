/*
 * Fetches the participant list of one chat. fetchResponse skips the call when chatId is null,
 * builds the v1 participants URL with it, and sends a GET through openConnection2 with the given
 * token. It joins the lines of the success or error body into one string and returns the HTTP
 * status, that text and a result code in a new Response2.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ChatParticipantsRequest extends NetworkTask {
    public String chatId;
    public ChatParticipantsRequest(CliqUser cliqUser, String chat_id) {
        super(cliqUser);
        this.chatId = chat_id;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        HttpsURLConnection urlConnection = null;
        InputStream is = null;
        StringBuilder buf = null;
        Response2 response = new Response2();
        int responseCode = 0;
        try
        {
            // Only null is rejected here; an empty id still goes into the URL. The throw lands in
            // the catch, so the result is GENERAL_ERROR with httpStatus 0.
            if(chatId==null){
                throw new Exception("Chat ID null. API call skipped.");
            }
            String url = ChatUrls.buildUrl(cliqUser, "api/v1/chats/%1$s/participants", chatId);

            urlConnection = openConnection2(url, iamToken);
            // Timeouts are in milliseconds: 30 s to read, 15 s to connect.
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");


            // getResponseCode sends the request itself, so no connect() is called before it.
            responseCode = urlConnection.getResponseCode();

            if(responseCode == HttpsURLConnection.HTTP_OK) {
                buf=new StringBuilder();
                is=new BufferedInputStream(urlConnection.getInputStream());

                // No charset is named, so the platform default decodes the body. readLine drops
                // the line breaks, turning "a" newline "b" into "ab".
                BufferedReader br=new BufferedReader(new InputStreamReader(is));
                String line = null;
                while( (line =br.readLine()) != null ) {
                    buf.append(line);
                }
            }
            else {
                buf=new StringBuilder();
                // Non-200 replies read the error stream, whose body is handed back to callers in
                // data.
                is=new BufferedInputStream(urlConnection.getErrorStream());

                // If the server sent no error body, getErrorStream gives null and the first read
                // throws, which ends in GENERAL_ERROR instead of NETWORK_ERROR.
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while( (line =br.readLine()) != null ) {
                    buf.append(line);
                }
            }
        }
        catch (Exception e)
        {
            AppLogger.instance.getClass();
            // a failed request reports no body
            buf = null;
        }
        finally
        {
            try
            {
                // is is null if the failure came before a stream was opened; the catch absorbs
                // that so the response is still built.
                is.close();
            }
            catch (Exception e)
            {
                AppLogger.instance.getClass();
            }

            response.httpStatus = responseCode;
            // The result is GENERAL_ERROR with data null after any exception, OK only for 200, and
            // NETWORK_ERROR with the error body otherwise.
            if(buf!=null) {
                response.data = buf.toString();
                if(responseCode == HttpsURLConnection.HTTP_OK) {
                    response.code = Response2.ResponseCode.OK;
                }
                else {
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            }
            else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return response;
    }
}
