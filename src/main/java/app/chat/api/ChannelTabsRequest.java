/*
 * Fetches the tab list of one channel from the v2 channels API. fetchResponse refuses a null or
 * empty channelId; otherwise it sends an explicit GET with two extra headers and reads the body of
 * the success or error stream line by line. It maps the outcome to a Response2: OK for 200 or 204,
 * NETWORK_ERROR with the error body for other statuses, and GENERAL_ERROR with null data after any
 * exception.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ChannelTabsRequest extends NetworkTask {
    public String channelId;
    public CliqUser user2;
    public ChannelTabsRequest(CliqUser cliqUser, String channelId) {
        super(cliqUser);
        user2 = cliqUser;
		this.channelId = channelId;
    }
    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
    	HttpsURLConnection urlConnection = null;
    	InputStream is = null;
    	BufferedReader br = null;
    	StringBuilder buf = null;
    	Response2 response = new Response2();
    	int responseCode = 0;
		try {
            // Throwing here sends control to the catch before any connection exists, so the caller
            // gets GENERAL_ERROR with httpStatus 0.
            if(channelId == null || channelId.isEmpty()){
                throw new Exception("channel id is empty. API call skipped.");
            }
            String url = ChatUrls.buildUrl(cliqUser, "api/v2/channels/%1$s/tabs", channelId);
    		urlConnection = openConnection2(url, iamToken);


    		urlConnection.setRequestMethod("GET");
			// Both headers go out on every call, and they are set before connect() below opens the
			// link.
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("X-Consents-Version","1");
    		urlConnection.setConnectTimeout(30000);
    		urlConnection.setReadTimeout(30000);
    		// All request properties must be set before this call, since HttpURLConnection rejects
    		// changes to them once connected.
    		urlConnection.connect();

    		responseCode = urlConnection.getResponseCode();
    		
    		// 200 and 204 are read the same way and both end as OK; a 204 body is normally empty,
    		// so data becomes "".
    		if(responseCode == HttpsURLConnection.HTTP_OK) {
    			buf=new StringBuilder();
    			is=new BufferedInputStream(urlConnection.getInputStream());
	    		
    			// The success body is decoded as UTF-8 through a reader with an 8-character
    			// buffer.
    			br=new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
	    		String line = null;
				while( (line =br.readLine()) != null ) {
					buf.append(line);
				}
    		}
    		else if(responseCode == HttpsURLConnection.HTTP_NO_CONTENT){
    			buf=new StringBuilder();
    			is=new BufferedInputStream(urlConnection.getInputStream());

    			br=new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
    			String line = null;
    			while( (line =br.readLine()) != null ) {
    				buf.append(line);
    			}
    		}
    		else{
    			buf=new StringBuilder();
    			is=new BufferedInputStream(urlConnection.getErrorStream());
    			// Unlike the two success branches, the error body is decoded with the platform
    			// default charset.
    			br=new BufferedReader(new InputStreamReader(is));
    			String line = null;
				while( (line =br.readLine()) != null ) {
					buf.append(line);
				}
    		}
    	}
		catch (Exception e)
		{
			Log.getStackTraceString(e);
			// a failed request reports no body
			buf = null;
		}
		finally
		{
            try {
                // Closing the reader also closes the wrapped stream, so the is.close() after it
                // acts on an already closed stream.
                if (br != null) br.close();
            }
            catch (Exception e) {
                // ignored
            }
			try {
				is.close();
			} catch (Exception e) {
				Log.getStackTraceString(e);
			}
            // httpStatus stays 0 when the failure came before any status was read.
            response.httpStatus = responseCode;
            
    		if(buf!=null) {
                response.data = buf.toString();
                if(responseCode == HttpsURLConnection.HTTP_NO_CONTENT || responseCode==HttpsURLConnection.HTTP_OK){
                    response.data = buf.toString();
    				response.code = Response2.ResponseCode.OK;
    			}
    			else {
    				response.code = Response2.ResponseCode.NETWORK_ERROR;
    			}
    		}
    		else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
    		}
    	}
		return response;
    }
    
}
