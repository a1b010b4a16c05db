/*
 * Sends one POST to an applet's actions endpoint with a button id and a cache id as a JSON body,
 * and turns the HTTP outcome into a Response2. The constructor only stores the three ids.
 * fetchResponse, given the user and a token, validates the ids, opens the connection and writes
 * the body. It then reads the reply from the normal or error stream depending on the status. Any
 * exception, including the one thrown by failed validation, gives GENERAL_ERROR with null data;
 * otherwise the status decides between OK and NETWORK_ERROR.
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

public class AppletActionRequest extends NetworkTask {
    public String cacheId;
    public String buttonId;
    public String appletId;


    /**
     * Stores the ids without checks, so construction never fails on bad input; null or empty ids
     * are rejected only when fetchResponse runs.
     */
    public AppletActionRequest(CliqUser cliqUser,String applet_id, String cache_id, String button_id) {
        super(cliqUser);
        this.appletId = applet_id;
        this.cacheId = cache_id;
        this.buttonId = button_id;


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
            // All three ids must be non-null and non-empty; for example an empty cacheId throws
            // here, no connection is opened, and the catch block returns httpStatus 0, null data
            // and GENERAL_ERROR.
            if(this.appletId == null || this.buttonId == null || this.cacheId == null || this.appletId.isEmpty() || this.buttonId.isEmpty() || this.cacheId.isEmpty()) {
                throw new Exception("Invalid param values. API call skipped.");
            }
            // The applet id fills the %1$s slot of the path template.
            HttpsURLConnection conn = openConnection2(ChatUrls.buildUrl(cliqUser,"api/v2/applets/%1$s/actions",appletId), iamToken);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();
            bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
            // Hashtable rejects null values, so the checks above are what keep these puts from
            // throwing.
            Hashtable<String,String> params = new Hashtable<String, String>();
            params.put("button_id",buttonId);
            params.put("cache_id",cacheId);
            bw.write(JsonParser2.toJsonString(params));
            bw.flush();
            // The body is flushed and closed before getResponseCode, so the whole request is sent
            // before the status is read.
            bw.close();
            responseCode = new StringBuilder();
            responseN = conn.getResponseCode();
            if (responseN == 200) {
                is = new BufferedInputStream(conn.getInputStream());
                // 200 and 204 bodies are decoded as UTF-8 through an 8-character reader buffer;
                // readLine drops line breaks, so a multi-line body is stored joined into one line.
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseCode.append(inputLine);
                }
            } else if (responseN == 204) {
                is = new BufferedInputStream(conn.getInputStream());
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    responseCode.append(inputLine);
                }
            } else {
                // Other statuses read the error body in the platform default charset; with no
                // error stream the collected text stays empty.
                InputStream errorStream = conn.getErrorStream();
                if (errorStream != null) {
                    is = new BufferedInputStream(errorStream);
                    br = new BufferedReader(new InputStreamReader(is));
                    String inputLine;
                    while ((inputLine = br.readLine()) != null) {
                        responseCode.append(inputLine);
                    }
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            if(bw != null)
                try { bw.close(); } catch (Exception e) {}
            try{
                if (br != null) {
                    br.close();
                }
            }catch (Exception ex1){

            }

            try {
                is.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            // responseN is still 0 when the failure came before a status was read, such as in
            // validation or connect.
            responseObj.httpStatus = responseN;
            responseObj.data = null;
            responseObj.code = Response2.ResponseCode.GENERAL_ERROR;
            return responseObj;
        } finally {
            try {
                if(bw != null)
                    try { bw.close(); } catch (Exception e) {}
                try{
                    if(br != null) {
                        br.close();
                    }
                }catch (Exception ex1){

                }
            } catch (Exception es) {
                Log.getStackTraceString(es);
            }
            try {
                is.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

        responseObj.httpStatus = responseN;
        if (responseCode != null) {
            responseObj.data = responseCode.toString();
            // A 304 goes through the error-stream branch above yet is marked OK with whatever
            // text, possibly empty, was collected there.
            if (responseN == 200 || responseN == 204 || responseN == 304) {
                responseObj.code = Response2.ResponseCode.OK;
            }
            else {
                // Other statuses keep the server's error text in data but are marked
                // NETWORK_ERROR.
                responseObj.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        } else {
            responseObj.data = null;
            responseObj.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return responseObj;
    }

}
