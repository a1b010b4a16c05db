/*
 * Sends a POST to a chat's guest block or unblock endpoint, chosen by isBlocked. On a 204 reply it
 * updates the guest's STATUS column in the local GuestChatMembers table. The finally block turns
 * the status code into the Response2 result.
 */
package app.chat.api;

import android.content.ContentValues;
import android.util.Log;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.account.ChatApplication;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class BlockGuestRequest extends NetworkTask {
    /**
     * These ids fill the %1$s and %2$s path slots. If either one is null or empty, no request is
     * made.
     */
    public String chatId,userId;
    /**
     * Chooses between the .../block and .../unblock endpoints, and also decides which STATUS value
     * is stored locally.
     */
    public boolean isBlocked;

    public BlockGuestRequest(CliqUser cliqUser, String chid, String userid, boolean isBlocked)
    {
        super(cliqUser);
        this.chatId=chid;
        this.userId=userid;
        this.isBlocked=isBlocked;
    }
    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int respCode = 0;
        try
        {
            // A missing id throws into the catch below, so respCode stays 0 and the finally block
            // reports httpStatus 0 with NETWORK_ERROR.
            if(chatId==null||chatId.isEmpty())
            {
                throw new Exception("chat_id is empty. API call skipped.");
            }
            if(userId==null||userId.isEmpty())
            {
                throw new Exception("useri_id is empty. API call skipped.");
            }
            HttpsURLConnection urlConnection=null;
            if(isBlocked){
                urlConnection = openConnection2(ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/guests/%2$s/block", chatId,userId), iamToken);
            }
            else
            {
                urlConnection = openConnection2(ChatUrls.buildUrl(cliqUser, "api/v2/chats/%1$s/guests/%2$s/unblock", chatId,userId), iamToken);
            }
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("X-Consents-Version", "1");
            urlConnection.setConnectTimeout(30 * 1000);
            urlConnection.setReadTimeout(15 * 1000);
            // The POST has no body, so the declared length is zero and nothing is written to the
            // output stream.
            urlConnection.setRequestProperty("Content-Length", "0");
            urlConnection.connect();
            respCode = urlConnection.getResponseCode();
            // Only 204 counts as success; the response has no body, so data stays null.
            if (respCode == 204) {

                ContentValues cv = new ContentValues();
                // Blocking stores 0 and unblocking stores 1. For example, isBlocked true writes
                // STATUS 0.
                cv.put("STATUS", (isBlocked?0:1));
                // Rows are matched on USERID alone, so every local guest-member row for this user
                // is updated, whatever its chat.
                ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.GuestChatMembers.CONTENT_URI, cv, "USERID=?", new String[]{userId});
                // Returning here still runs finally, which sets httpStatus 204 and code OK.
                return response;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        finally {
            // Any status other than 204 maps to NETWORK_ERROR, including 0 left by an exception.
            // data is never set on this path.
            response.httpStatus = respCode;
            if (respCode == 204)
                response.code = Response2.ResponseCode.OK;
            else
                response.code = Response2.ResponseCode.NETWORK_ERROR;
        }
        return response;
    }
}
