/*
 * Posts a request for an applet's home view and maps the HTTP outcome to a Response2. The request
 * type decides which of the tab, cache and channel ids must be present and which go into the JSON
 * body, and type names are compared without regard to case. The constructor stores the values.
 * fetchResponse validates them per type, opens the connection, writes the body, reads the reply
 * from the normal or error stream by status and sets code, status and data. Validation failures
 * and any other exception end in GENERAL_ERROR with null data.
 */
package app.chat.api;

import android.util.Log;

import app.account.CliqUser;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class AppletHomeRequest extends NetworkTask {
    public String appletId;
    public String requestType;
    public String cacheId;
    public String tabId;
    public String channelId;
    /**
     * Stores all five values unchecked; which ones are required depends on the type and is decided
     * only in fetchResponse.
     */
    public AppletHomeRequest(CliqUser cliqUser,String id, String type, String cache_id,String tab_id, String channel_id) {
        super(cliqUser);
        this.appletId = id;
        this.requestType = type;
        this.cacheId = cache_id;
        this.tabId = tab_id;
        this.channelId = channel_id;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        StringBuilder responseCode = null;
        InputStream is = null;
        BufferedReader br = null;
        BufferedWriter bw = null;
        int responseN = 0;

        Response2 responseObj = new Response2();
        try {
            // The applet id and type are required for every request; an empty one throws and the
            // catch returns httpStatus 0.
            if(this.appletId == null || this.requestType == null || this.appletId.isEmpty() || this.requestType.isEmpty()) {
                throw new Exception("Invalid param values. API call skipped.");
            }
            else
            {
                // Required ids by type: "load" needs none of the others, "channel_tab" needs tabId
                // and channelId, and any other type needs cacheId and tabId; for example type
                // "TAB" with a null cacheId throws here.
                if(!this.requestType.equalsIgnoreCase("load")) {
                    if(this.requestType.equalsIgnoreCase("channel_tab")) {
                        if(tabId==null || tabId.isEmpty() || channelId==null || channelId.isEmpty()) {
                            throw new Exception("Invalid param values. API call skipped.");
                        }
                    } else {
                        if(cacheId==null || cacheId.isEmpty() || tabId==null || tabId.isEmpty()) {
                            throw new Exception("Invalid param values. API call skipped.");
                        }
                    }
                }
            }

            // The applet id fills the %1$s slot of the home path; connect and read limits below
            // are 30 seconds each.
            HttpsURLConnection conn = openConnection2(ChatUrls.buildUrl(cliqUser,"api/v2/applets/%1$s/home",appletId), iamToken);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("X-Consents-Version","1");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();
            bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
            Hashtable<String,String> params = new Hashtable<String,String>();
            // Worked bodies: "channel_tab" with tab "t1" and channel "c1" sends type, tab_id and
            // channel_id and ignores any cacheId; "tab" with tab "t2" and cache "x" sends type,
            // tab_id and cache_id; "load" sends only type even when ids are set.
            params.put("type",requestType);
            if(!this.requestType.equalsIgnoreCase("load")) {
                // cache_id and channel_id are added only when a tab id is present, which
                // validation already guarantees for every type except "load".
                if(tabId!=null && !tabId.isEmpty()) {
                    params.put("tab_id",tabId);
                    if(this.requestType.equalsIgnoreCase("channel_tab") && channelId!=null && !channelId.isEmpty()) {
                        params.put("channel_id",channelId);
                    } else if(cacheId!=null && !cacheId.isEmpty()){
                        params.put("cache_id",cacheId);
                    }
                }
            }
            bw.write(JsonParser2.toJsonString(params));
            bw.flush();
            // The body is closed before getResponseCode so the whole request is sent before the
            // status is read.
            bw.close();
            responseCode = new StringBuilder();
            responseN = conn.getResponseCode();
            // 200 and 204 are both read from the input stream; a 204 normally gives an empty body
            // and so an empty data string.
            if( responseN == 200) {
                is = new BufferedInputStream(conn.getInputStream());
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseCode.append(inputLine);
                }
            }
            else if(responseN == 204) {
                is = new BufferedInputStream(conn.getInputStream());
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseCode.append(inputLine);
                }
            }
            else {
                // Other statuses read the error body in the platform default charset; with no
                // error stream the data ends as an empty string.
                InputStream errorStream = conn.getErrorStream();
                if(errorStream != null) {
                    is = new BufferedInputStream(errorStream);
                    br = new BufferedReader(new InputStreamReader(is));
                    String inputLine;
                    while ((inputLine = br.readLine()) != null) {
                        responseCode.append(inputLine);
                    }
                }
            }
        }  catch (Exception ex){
            Log.getStackTraceString(ex);
            if(bw != null)
                try { bw.close(); } catch (Exception e) {}
            try{
                if(br != null)
                    br.close();
            }catch(Exception e) {

            }
            try {
                is.close();
            }catch (Exception e){
                Log.getStackTraceString(e);
            }
            // responseN is still 0 here when validation or connecting failed before any status
            // arrived.
            responseObj.httpStatus = responseN;
            responseObj.data = null;
            responseObj.code = Response2.ResponseCode.GENERAL_ERROR;
            return responseObj;
        } finally {
            // Runs after the catch block's return as well; a failure closing any of the three
            // streams lands in the one outer handler below.
            try {
                if(bw != null)
                    try { bw.close(); } catch (Exception e) {}
                try{
                    if(br != null)
                        br.close();
                }catch(Exception e) {

                }
                is.close();
            } catch (Exception es){
                Log.getStackTraceString(es);
            }
        }

        responseObj.httpStatus = responseN;
        if(responseCode!=null) {
            responseObj.data = responseCode.toString();
            // A 304 counts as OK even though it went through the error-stream branch; other
            // non-2xx statuses keep the server text but are NETWORK_ERROR.
            if(responseN== 200 || responseN == 204 || responseN == 304) {
                responseObj.code = Response2.ResponseCode.OK;
            } else {
                responseObj.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        } else {
            responseObj.data = null;
            responseObj.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return responseObj;
    }
}
