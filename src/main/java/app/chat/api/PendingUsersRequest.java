/*
 * Requests the list of users whose status is pending with one GET and reports the result as a
 * Response2. fetchResponse builds the users URL, adds the status filter, and reads either the
 * success body or the error body. In the finally block it records the HTTP status and maps it to
 * OK or NETWORK_ERROR. When an exception cut the request short, it maps to GENERAL_ERROR with no
 * data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class PendingUsersRequest extends NetworkTask {
    public PendingUsersRequest(CliqUser cliqUser) {
        super(cliqUser);
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        int responseCode=0;
        BufferedInputStream bufferedinputstream = null;
        Response2 response2=new Response2();
        StringBuilder sb = null;
        try {
            String urlAddress = ChatUrls.buildUrl(cliqUser,"api/v2/users");
            // The filter is appended as plain text to the URL that buildUrl returned.
            urlAddress = urlAddress.concat("?status=pending");
            HttpsURLConnection con = openConnection2(urlAddress,iamToken);
            // Connecting may take at most 15 seconds, while each read may wait up to 30.
            con.setReadTimeout(30*1000);
            con.setConnectTimeout(15*1000);
            con.setRequestMethod("GET");
            con.setRequestProperty("Content-Type","application/json; charset=utf-8");
            // No explicit connect() is made here; getResponseCode opens the connection and sends
            // the request itself.
            responseCode = con.getResponseCode();
            // Only 200 and 204 count as success here. Any other code is read from the
            // error stream and reported as NETWORK_ERROR.
            if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT){
                sb=new StringBuilder();
                bufferedinputstream = new BufferedInputStream(con.getInputStream());
                // Lines are joined without their terminators and decoded with the platform default
                // charset.
                BufferedReader br=new BufferedReader(new InputStreamReader(bufferedinputstream));
                while(true){
                    String temp=br.readLine();
                    if(temp==null){
                        break;
                    }
                    sb.append(temp);
                }
            }else{
                sb=new StringBuilder();
                bufferedinputstream = new BufferedInputStream(con.getErrorStream());
                BufferedReader br=new BufferedReader(new InputStreamReader(bufferedinputstream));
                while(true){
                    String temp=br.readLine();
                    if(temp==null){
                        break;
                    }
                    sb.append(temp);
                }
            }


        } catch (Exception e) {
            AppLogger.instance.getClass();
            // a failed request is reported as a general error without a body
            sb = null;
        } finally {
            try {
                // If an exception struck before a stream was opened, the stream is still null and
                // this close throws, which the catch absorbs.
                bufferedinputstream.close();
            }
            catch(Exception ex) {
                AppLogger.instance.getClass();
            }
            // httpStatus stays 0 when the failure came before getResponseCode returned.
            response2.httpStatus = responseCode;
            if(sb!=null) {
                response2.data = sb.toString();
                if (responseCode==HttpURLConnection.HTTP_OK || responseCode==HttpURLConnection.HTTP_NO_CONTENT) {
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
