/*
 * Asks the server to translate one message of a chat into a target language with a form-encoded
 * POST and returns the reply as a Response2. The constructor stores the chat id, message id and
 * target language. fetchResponse checks them, puts the ids into the URL and the language into the
 * request body, and writes and closes the body before reading the status. It maps the result to OK
 * only for 200 and to NETWORK_ERROR for other answered statuses. When an exception occurred, it
 * returns GENERAL_ERROR with null data.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class TranslateMessageRequest extends NetworkTask {
    public String chatId;
    public String messageId;
    public String targetLanguage;

    public TranslateMessageRequest(CliqUser cliqUser,String chid,String msguid,String target) {
        super(cliqUser);
        this.chatId=chid;
        this.messageId=msguid;
        this.targetLanguage=target;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        int responseCode=0;
        StringBuilder sb=null;
        BufferedInputStream bufferedinputstream = null;
        Response2 response2=new Response2();
        try {
            // A null field makes isEmpty throw a NullPointerException, which lands in the same
            // catch as the explicit exception, so both give GENERAL_ERROR with httpStatus 0.
            if(chatId.isEmpty() || messageId.isEmpty() || targetLanguage.isEmpty()) {
                throw new Exception("value null. API call skipped.");
            }
            // chatId fills %1$s and messageId fills %2$s in the path.
            HttpsURLConnection con=openConnection2(ChatUrls.buildUrl(cliqUser,"api/v2/chats/%1$s/messages/%2$s/translations",chatId,messageId),iamToken);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type","application/x-www-form-urlencoded; charset=utf-8");
            con.setRequestProperty("Accept","*/*");
            con.setRequestProperty("X-Consents-Version","1");
            con.setConnectTimeout(30*1000);
            con.setReadTimeout(30*1000);
            // setDoOutput must be true before connect(), otherwise getOutputStream below fails.
            con.setDoOutput(true);

            con.connect();
            OutputStream os=con.getOutputStream();
            // The language is form-encoded, so "pt BR" would be sent as "target_language=pt+BR";
            // the body is fully written and closed before getResponseCode reads the reply.
            os.write(("target_language="+URLEncoder.encode(targetLanguage,"UTF-8")).getBytes("UTF-8"));
            os.close();
            responseCode=con.getResponseCode();
            if(responseCode==200){
                sb=new StringBuilder();
                bufferedinputstream = new BufferedInputStream(con.getInputStream());
                // Success bodies are decoded as UTF-8 and joined without line breaks.
                BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedinputstream, "UTF-8"),8);
                while(true){
                    String s=reader.readLine();
                    if(s==null){
                        break;
                    }
                    sb.append(s);
                }
            }else{
                sb=new StringBuilder();
                bufferedinputstream = new BufferedInputStream(con.getErrorStream());
                // The error body is decoded with the platform default charset instead.
                BufferedReader reader=new BufferedReader(new InputStreamReader(bufferedinputstream));
                while(true){
                    String s=reader.readLine();
                    if(s==null){
                        break;
                    }
                    sb.append(s);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // a failed request is reported as a general error without a body
            sb = null;
        } finally {
            try {
                bufferedinputstream.close();
            }
            catch(Exception ex) {
                Log.getStackTraceString(ex);
            }
            response2.httpStatus = responseCode;
            if(sb!=null) {
                response2.data = sb.toString();
                // An answered status other than 200, such as 400, becomes NETWORK_ERROR with its
                // error body in data.
                if (responseCode==HttpURLConnection.HTTP_OK) {
                    response2.code = Response2.ResponseCode.OK;
                }
                else {
                    response2.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            }
            else {
                response2.data = null;
                response2.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return response2;
    }
}
