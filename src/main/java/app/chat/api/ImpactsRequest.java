/*
 * Fetches the impacts of an application for a given consent key with a single GET and packs the
 * outcome into a Response2. The constructor only stores the two identifiers. fetchResponse
 * validates them, opens the connection through the inherited openConnection2 with the IAM token,
 * and reads whichever body the server sent. It then maps the status to a ResponseCode in the
 * finally block, so every path, including early validation failures, returns a filled Response2.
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

public class ImpactsRequest extends NetworkTask {
    /**
     * Read when fetchResponse runs rather than at construction, so a change made afterwards still
     * affects the request; it must be non-null and non-empty or the call is skipped.
     */
    public String consentKey;
    public String storeAppId;

    public ImpactsRequest(CliqUser cliqUser, String store_appid, String consent_key) {
        super(cliqUser);
        storeAppId = store_appid;
        consentKey = consent_key;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        int responseCode=0;
        StringBuilder sb=null;
        BufferedInputStream is = null;
        Response2 response2=new Response2();
        try {
            // Both checks throw into the catch below, so a missing value yields httpStatus 0, null
            // data and GENERAL_ERROR without any network traffic.
            if(consentKey==null || consentKey.isEmpty()) {
                throw new Exception("consent_key is empty. API call skipped.");
            }
            if(storeAppId==null || storeAppId.isEmpty()) {
                throw new Exception("store_appid is empty. API call skipped.");
            }
            // storeAppId fills the %1$s placeholder, while consentKey is appended to the path as
            // the key query parameter.
            HttpsURLConnection con=openConnection2(ChatUrls.buildUrl(cliqUser,"api/v1/applications/%1$s/impacts?key=" + consentKey,storeAppId),iamToken);
            // Method, headers and timeouts must all be set before connect(), because
            // HttpURLConnection rejects them once connected.
            con.setRequestMethod("GET");
            con.setRequestProperty("Content-Type","application/json; charset=utf-8");
            con.setRequestProperty("Accept","application/json");
            con.setRequestProperty("X-Consents-Version","1");
            con.setConnectTimeout(30*1000);
            con.setReadTimeout(30*1000);
            con.connect();
            responseCode=con.getResponseCode();
            if(responseCode==200){
                sb=new StringBuilder();
                is = new BufferedInputStream(con.getInputStream());
                // readLine drops line terminators, so a body of "a\nb" ends up as "ab" in data.
                BufferedReader br=new BufferedReader(new InputStreamReader(is, "UTF-8"),8);
                while(true){
                    String temp=br.readLine();
                    if(temp==null){
                        break;
                    }
                    sb.append(temp);
                }
            }else if(responseCode == HttpURLConnection.HTTP_NO_CONTENT){
                sb=new StringBuilder();
                is = new BufferedInputStream(con.getInputStream());
                BufferedReader br=new BufferedReader(new InputStreamReader(is, "UTF-8"),8);
                while(true){
                    String temp=br.readLine();
                    if(temp==null){
                        break;
                    }
                    sb.append(temp);
                }
            }else{
                sb=new StringBuilder();
                is = new BufferedInputStream(con.getErrorStream());
                // Unlike the success branches, the error body is decoded with the platform default
                // charset.
                BufferedReader br=new BufferedReader(new InputStreamReader(is));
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
                is.close();
            }
            catch(Exception ex) {
                AppLogger.instance.getClass();
            }
            response2.httpStatus = responseCode;
            // Example: a 403 reaches here with its error body, so data holds that body, httpStatus
            // is 403 and code is NETWORK_ERROR.
            if(sb!=null) {
                response2.data = sb.toString();
                if (responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode==HttpURLConnection.HTTP_OK) {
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
