/*
 * Looks up a channel by its name over HTTPS. fetchResponse puts channelName into the URL template,
 * opens the connection through the inherited openConnection2 with the given token, and sends a
 * GET. It then reads the whole body of either the success or the error stream into one string, and
 * packs the status, that text and a result code into a fresh Response2.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ChannelByNameRequest extends NetworkTask{
    public String channelName;
	public ChannelByNameRequest(CliqUser cliqUser, String name) {
        super(cliqUser);
        channelName = name;
	}
	@Override
	public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
		HttpsURLConnection urlConnection = null;
    	InputStream is = null;
    	StringBuilder buf = null;
    	Response2 response = new Response2();
    	int responseCode = 0;
    	try
    	{
    		// ChatUrls.buildUrl fills the %1$s slot with channelName.
    		String url = ChatUrls.buildUrl(cliqUser, "api/v1/channelsbyname/%1$s", channelName);

    		urlConnection = openConnection2(url, iamToken);
    		// Both timeouts are in milliseconds, 30 s for reading and 15 s for connecting; running
    		// out of either throws and ends as GENERAL_ERROR.
    		urlConnection.setReadTimeout(30000);
    		urlConnection.setConnectTimeout(15000);
    		urlConnection.setRequestMethod("GET");
    	
	    	
    		// getResponseCode sends the request and waits for the status line, so no separate
    		// connect() call is made.
    		responseCode = urlConnection.getResponseCode();
    		
    		if(responseCode == HttpsURLConnection.HTTP_OK) {
    			buf=new StringBuilder();
    			is=new BufferedInputStream(urlConnection.getInputStream());
	    		
	    		BufferedReader br=new BufferedReader(new InputStreamReader(is));
	    		String line = null;
				// readLine drops line breaks, so a body of "a" newline "b" is stored as "ab".
				while( (line =br.readLine()) != null ) {
					buf.append(line);
				}
    		}
    		else {
    			buf=new StringBuilder();
    			is=new BufferedInputStream(urlConnection.getErrorStream());
	    		
	    		BufferedReader br = new BufferedReader(new InputStreamReader(is));
	    		String line = null;
				while( (line =br.readLine()) != null ) {
					buf.append(line);
				}
    		}
    	}
    	catch (Exception e) 
    	{
    		AppLogger.instance.getClass();
    		// a failed request reports no body
    		buf = null;
		}
    	finally
    	{
    		try 
    		{
				// When no stream was opened, is is still null; the catch absorbs the throw so the
				// response below is still filled in.
				is.close();
			} 
    		catch (Exception e) 
    		{
    			AppLogger.instance.getClass();
    		}
    		
    		response.httpStatus = responseCode;
    		// A null buf means an exception happened; a body from a non-200 reply is still
    		// returned as the data, with NETWORK_ERROR.
    		if(buf!=null) {
                response.data = buf.toString();
                if(responseCode == HttpsURLConnection.HTTP_OK) {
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
