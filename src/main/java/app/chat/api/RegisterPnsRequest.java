/*
 * Registers or unregisters a device through the registermobileinpns.api endpoint. fetchResponse
 * turns the params table into JSON, URL-encodes it into the deviceInfo query parameter, adds the
 * unregister flag, and sends a POST whose request body stays empty. The reply is read and mapped
 * to a Response2: OK for 200, NETWORK_ERROR for other statuses, and GENERAL_ERROR after an
 * exception.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class RegisterPnsRequest extends NetworkTask {
    /**
     * Device details, sent as JSON in the deviceInfo query parameter.
     */
    public Hashtable params;
    public boolean register;
	public RegisterPnsRequest(CliqUser cliqUser, Hashtable data, boolean isregister) {
        super(cliqUser);
        this.register = isregister;
        this.params = data;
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
    		String url = ChatUrls.buildUrl(cliqUser, "registermobileinpns.api");
    		// The JSON is URL-encoded as UTF-8 so it fits in the query string.
    		url += "?deviceInfo="+ URLEncoder.encode(JsonParser2.toJsonString(params), "UTF-8");
    		// The flag is sent inverted: register true gives "&unregister=false", and register
    		// false gives "&unregister=true".
    		url += "&unregister="+(!register);
            urlConnection = openConnection2(url, iamToken);
    		// Nothing is written to the output stream, so every value travels in the URL despite
    		// the POST method and form content type.
    		urlConnection.setRequestMethod("POST");
    		urlConnection.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
    		urlConnection.setRequestProperty("X-XHR-exception", "true");
    		urlConnection.connect();
    		
    		responseCode = urlConnection.getResponseCode();
    		
    		if(responseCode == HttpsURLConnection.HTTP_OK) {
    			buf=new StringBuilder();
    			is=new BufferedInputStream(urlConnection.getInputStream());
	    		
	    		// The success body is decoded as UTF-8 with an 8-character reader buffer, while
	    		// the error body below uses the platform default charset.
	    		BufferedReader br=new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
	    		String line = null;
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
				// is is still null if the failure came before either stream was opened; the catch
				// absorbs that throw.
				is.close();
			
    		}
    		catch (Exception e)
    		{
    			AppLogger.instance.getClass();
    		}
    		
    		response.httpStatus = responseCode;
    		// buf is null only after an exception; any HTTP status other than 200 with a readable
    		// body gives NETWORK_ERROR but keeps that body in data.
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
