/*
 * Shares a GIF, given by URL and size, into a chat with a JSON POST and maps the reply to a
 * Response2. fetchResponse picks the guest or regular route. It writes the message id, image URL,
 * a sid from ChatHelper and the dimensions, then reads the success or error stream into data.
 * Status 200 is OK, other statuses give NETWORK_ERROR with the body kept, and an exception gives
 * GENERAL_ERROR with data null.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.ChatSdk;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import app.chat.sync.ChatHelper;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ShareGifRequest extends NetworkTask {
    /**
     * The fields are read when fetchResponse runs, so values set after construction are the ones
     * sent.
     */
    public String chatId;
    public String imageUrl;
    public int imageWidth;
    public int imageHeight;
    public String messageId;
    public HashMap meta;

    public ShareGifRequest(CliqUser cliqUser, String chid, String url, int imageWidth, int imageHeight, String msgid, HashMap meta) {
        super(cliqUser);
        this.chatId = chid;
        this.imageUrl = url;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.messageId = msgid;
        this.meta = meta;
    }

    @Override // com.zoho.chat.networking.NetworkTask
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int responseCode = 0;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        StringBuilder sb = null;
        try {
            String url = ChatUrls.buildUrl(cliqUser, "api/v1/chats/%1$s/sharegif", this.chatId);
            // ChatSdk.gdprAccepted is checked on each call; when true the request goes to the
            // guestapi v2 path instead of the api v1 path.
            HttpsURLConnection connection = openConnection2(ChatSdk.gdprAccepted ? ChatUrls.buildUrl(cliqUser, "guestapi/v2/chats/%1$s/sharegif", this.chatId) : url, iamToken);
            // Reads may wait 30 seconds and connecting 15; a timeout throws and ends as
            // GENERAL_ERROR.
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            Hashtable hashtable = new Hashtable();
            // Hashtable rejects null values, so a null messageId, imageUrl or sid throws here and
            // the result is GENERAL_ERROR with httpStatus 0.
            hashtable.put("msgid", this.messageId);
            hashtable.put("url", this.imageUrl);
            hashtable.put("sid", ChatHelper.getSid(cliqUser));
            // Width and height go in as strings, so 320 and 240 are stored as "320" and "240".
            hashtable.put("width", "" + this.imageWidth);
            hashtable.put("height", "" + this.imageHeight);
            bufferedWriter.write(JsonParser2.toJsonString(hashtable));
            bufferedWriter.flush();
            // The body is fully written before the status is requested; the close after the try
            // then has no further effect.
            bufferedWriter.close();
            responseCode = connection.getResponseCode();
            sb = new StringBuilder();
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(connection.getInputStream());
            } else {
                // getErrorStream can return null when there is no error body; the first read then
                // throws, giving GENERAL_ERROR with data null but httpStatus set to the received
                // code.
                inputStream = new BufferedInputStream(connection.getErrorStream());
            }
            // No charset is given, so the platform default decodes the body, and readLine drops
            // the line breaks between lines.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // httpStatus is 0 when the failure came before a status arrived.
            response.httpStatus = responseCode;
            response.data = null;
            response.code = Response2.ResponseCode.GENERAL_ERROR;
            return response;
        } catch (Throwable th) {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            response.httpStatus = responseCode;
            if (sb != null) {
                response.data = sb.toString();
                if (responseCode == 200) {
                    response.code = Response2.ResponseCode.OK;
                } else {
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            } else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
            }
            // Only Errors reach here, since every Exception is caught above; the streams are
            // closed and the Error goes on to the caller.
            throw th;
        }
        try {
            bufferedWriter.close();
        } catch (Exception ignored) {
        }
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        response.httpStatus = responseCode;
        response.data = sb.toString();
        // Only 200 is success: a 201 or 204 reply, for instance, becomes NETWORK_ERROR.
        if (responseCode == 200) {
            response.code = Response2.ResponseCode.OK;
        } else {
            response.code = Response2.ResponseCode.NETWORK_ERROR;
        }
        return response;
    }
}
