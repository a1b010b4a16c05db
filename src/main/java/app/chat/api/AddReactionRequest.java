/*
 * Sends one emoji reaction on a message as a JSON POST and turns the outcome into a Response2.
 * fetchResponse, the NetworkTask override, checks the chat and message ids, picks the guest or
 * regular route and writes the body. It then reads the reply from the success or error stream.
 * Status 204 alone counts as OK, any other status gives NETWORK_ERROR with the body kept, and an
 * exception gives GENERAL_ERROR with data null.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.ChatSdk;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class AddReactionRequest extends NetworkTask {
    /**
     * All three fields are read when fetchResponse runs, not in the constructor, so values set
     * after construction are the ones sent.
     */
    public String chatId;
    public String messageUid;
    public String emojiCode;

    public AddReactionRequest(CliqUser cliqUser, String chatId, String msguid, String emojiCode) {
        super(cliqUser);
        this.chatId = chatId;
        this.messageUid = msguid;
        this.emojiCode = emojiCode;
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
            String currentChatId = this.chatId;
            // A null id throws here, so the Exception handler returns GENERAL_ERROR with
            // httpStatus 0 and no connection is opened.
            if (currentChatId == null) {
                throw new Exception("chat_id null. API call skipped.");
            }
            String currentMessageUid = this.messageUid;
            if (currentMessageUid == null) {
                throw new Exception("msguid null. API call skipped.");
            }
            // Both route templates take the chat id first and the message uid second.
            String url = ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/messages/%2$s/reactions", currentChatId, currentMessageUid);
            // ChatSdk.gdprAccepted is checked on each call; when true the guestapi route is used,
            // with the same token, timeouts and body.
            HttpsURLConnection connection = openConnection2(ChatSdk.gdprAccepted ? ChatUrls.buildUrl(cliqUser, "guestapi/v2/chats/%1$s/messages/%2$s/reactions", this.chatId, this.messageUid) : url, iamToken);
            // Reads may wait 30 seconds and connecting 15; a timeout throws and ends as
            // GENERAL_ERROR.
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            Hashtable hashtable = new Hashtable();
            // Hashtable rejects null values, so a null emojiCode throws here and the result is
            // GENERAL_ERROR with httpStatus 0.
            hashtable.put("emoji_code", this.emojiCode);
            bufferedWriter.write(JsonParser2.toJsonString(hashtable));
            bufferedWriter.flush();
            // The body is fully written before the status is requested; the second close after the
            // try has no further effect.
            bufferedWriter.close();
            responseCode = connection.getResponseCode();
            sb = new StringBuilder();
            // On 204 the input stream is read, so data is normally an empty string. Other statuses
            // read the error stream.
            if (responseCode == 204) {
                inputStream = new BufferedInputStream(connection.getInputStream());
            } else {
                // getErrorStream can return null when there is no error body; the first read then
                // throws, giving GENERAL_ERROR with data null but httpStatus set to the received
                // code.
                inputStream = new BufferedInputStream(connection.getErrorStream());
            }
            // No charset is given, so the platform default decodes the body.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                // readLine drops line breaks, so a reply made of the lines a and b is stored as
                // ab.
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
            // responseCode is still 0 when the failure came before a status arrived.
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
                if (responseCode == 204) {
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
        // Only 204 is success: a 200 with a body, for example, becomes NETWORK_ERROR with that
        // body in data.
        if (responseCode == 204) {
            response.code = Response2.ResponseCode.OK;
        } else {
            response.code = Response2.ResponseCode.NETWORK_ERROR;
        }
        return response;
    }
}
