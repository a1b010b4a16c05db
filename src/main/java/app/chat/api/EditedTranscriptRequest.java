/*
 * Fetches the edited transcript of one chat with a GET and returns the raw reply body in a
 * Response2. fetchResponse builds the chat URL and adds a sync_from query when a message uid is
 * set. It then reads the success or error stream line by line into data. An exception before or
 * during the read gives GENERAL_ERROR with data null.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class EditedTranscriptRequest extends NetworkTask {
    /**
     * Both fields are read when fetchResponse runs; a null syncFromMsgUid sends the request with
     * no query string.
     */
    public String chatId;
    public String syncFromMsgUid;

    public EditedTranscriptRequest(CliqUser cliqUser, String chid, String msguid) {
        super(cliqUser);
        this.chatId = chid;
        this.syncFromMsgUid = msguid;
    }

    @Override // com.zoho.chat.networking.NetworkTask
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int responseCode = 0;
        InputStream inputStream = null;
        StringBuilder sb = null;
        try {
            String url = ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/editedtranscript", this.chatId);
            String syncFrom = this.syncFromMsgUid;
            if (syncFrom != null) {
                // The uid is encoded as UTF-8 form data, so x y/z is sent as x+y%2Fz.
                url = url + "?sync_from=" + URLEncoder.encode(syncFrom, "UTF-8");
            }
            HttpsURLConnection connection = openConnection2(url, iamToken);
            connection.setRequestMethod("GET");
            // Headers are set before connect(), since an open connection no longer accepts request
            // properties.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("X-XHR-exception", "true");
            connection.connect();
            responseCode = connection.getResponseCode();
            sb = new StringBuilder();
            BufferedReader bufferedReader;
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(connection.getInputStream());
                // The success body is decoded as UTF-8 through an 8-character buffer; the error
                // body uses the platform default charset.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            } else {
                // getErrorStream can return null when there is no error body; the first read then
                // throws, giving GENERAL_ERROR with httpStatus still set to the received code.
                inputStream = new BufferedInputStream(connection.getErrorStream());
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            }
            while (true) {
                // Line breaks are dropped, so a multi-line body is joined into one line.
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // httpStatus is 0 when the failure came before a response, such as when the host
            // cannot be reached.
            response.httpStatus = responseCode;
            response.data = null;
            response.code = Response2.ResponseCode.GENERAL_ERROR;
            return response;
        } catch (Throwable th) {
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
            // Only Errors reach here, since Exceptions are caught above; the stream is closed and
            // the Error rethrown.
            throw th;
        }
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        // On success, data holds the raw body and code is OK only for status 200. Every other
        // status maps to NETWORK_ERROR.
        response.httpStatus = responseCode;
        response.data = sb.toString();
        if (responseCode == 200) {
            response.code = Response2.ResponseCode.OK;
            return response;
        }
        response.code = Response2.ResponseCode.NETWORK_ERROR;
        return response;
    }
}
