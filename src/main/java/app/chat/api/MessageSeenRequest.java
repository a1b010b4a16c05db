/*
 * Tells the server that messages in one chat have been seen by POSTing the chat id as a form
 * field, and wraps the outcome in a Response2. The chat id is fixed at construction. fetchResponse
 * builds the URL, writes the encoded body with a fixed length, then reads either the normal or the
 * error body into one string. Only a 200 counts as OK; other statuses keep their body and are
 * marked NETWORK_ERROR, and exceptions become GENERAL_ERROR with no data.
 */
package app.chat.api;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.chat.sync.ChatUtils;
import com.zoho.chat.networking.Response2;
import app.chatsdk.AppLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class MessageSeenRequest extends com.zoho.chat.networking.NetworkTask {
    /**
     * Sent unchanged as the chid form field. A null id makes Hashtable.put throw before the body
     * is written, which ends in GENERAL_ERROR.
     */
    public String chatId;

    public MessageSeenRequest(CliqUser user, String chat_id) {
        super(user);
        this.chatId = chat_id;
    }

    @Override
    public Response2 fetchResponse(CliqUser user, String CT) {
        Response2 res = new Response2();
        HttpsURLConnection connection = null;
        BufferedWriter writer = null;
        InputStream responseStream = null;
        BufferedReader reader = null;
        StringBuilder sb = null;
        int respCode = 0;
        try {

            String urlPath = ChatUrls.buildUrl(user, "propagatemsgseen.api");
            connection = openConnection2(urlPath, CT);

            connection.setReadTimeout(30 * 1000);
            connection.setConnectTimeout(15 * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("chid", chatId);

            // This byte count must equal what is written next, because fixed-length streaming mode
            // is set before getOutputStream. getBytes() and OutputStreamWriter both use the
            // platform default charset, so the two counts agree.
            int postDataLength = ChatUtils.encodeParams(params).getBytes().length;

            connection.setFixedLengthStreamingMode(postDataLength);

            writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            writer.write(ChatUtils.encodeParams(params));
            writer.flush();
            writer.close();
            respCode = connection.getResponseCode();
            sb = new StringBuilder();

            // Any status other than 200, including other 2xx codes, is read from the error stream.
            if (respCode == HttpURLConnection.HTTP_OK) {
                responseStream = new BufferedInputStream(connection.getInputStream());
            } else {
                responseStream = new BufferedInputStream(connection.getErrorStream());
            }

            reader = new BufferedReader(new InputStreamReader(responseStream));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
            // any failure is reported as a general error without a body
            sb = null;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
            }
            ;
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
            ;
            try {
                responseStream.close();
            } catch (Exception se) {
                AppLogger.instance.getClass();
            }

        }
        // respCode stays 0 if the exception came before the status was read, which tells a failed
        // connection apart from an HTTP error.
        res.httpStatus = respCode;
        if (sb != null) {
            res.data = sb.toString();
            if (respCode == HttpURLConnection.HTTP_OK) {
                res.code = Response2.ResponseCode.OK;
            } else {
                res.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        } else {
            res.data = null;
            res.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return res;
    }
}
