/*
 * Loads one prime time by its id with a GET and returns the body and outcome in a Response2. The
 * id passed to the constructor is kept in a public field and filled into the URL when
 * fetchResponse runs. The method reads the success or error body and then, in the finally block,
 * sets httpStatus, data and a ResponseCode.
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

public class PrimeTimeRequest extends NetworkTask {
    /**
     * Read when fetchResponse runs, so a change after construction changes which prime time is
     * requested.
     */
    public String primeTimeId;

    public PrimeTimeRequest(CliqUser cliqUser,String bid) {
        super(cliqUser);
        primeTimeId = bid;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        int responseCode=0;
        BufferedInputStream bufferedinputstream = null;
        Response2 response2=new Response2();
        StringBuilder sb = null;
        try {
            // primeTimeId fills the %1$s placeholder of the path.
            String urlAddress = ChatUrls.buildUrl(cliqUser,"api/v2/primetimes/%1$s",primeTimeId);
            HttpsURLConnection con = openConnection2(urlAddress,iamToken);
            con.setReadTimeout(30*1000);
            con.setConnectTimeout(15*1000);
            con.setRequestMethod("GET");
            // getResponseCode sends the request and waits for the status; no Content-Type is set,
            // since this GET sends no body.
            responseCode = con.getResponseCode();
            // Only 200 reads the success stream; any other status, 204 included, goes to the error
            // stream.
            if(responseCode==200){
                sb=new StringBuilder();
                bufferedinputstream = new BufferedInputStream(con.getInputStream());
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
                bufferedinputstream.close();
            }
            catch(Exception ex) {
                AppLogger.instance.getClass();
            }
            response2.httpStatus = responseCode;
            if(sb!=null) {
                response2.data = sb.toString();
                // Only 200 maps to OK here, so any other status whose body was read is reported as
                // NETWORK_ERROR.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    response2.code = Response2.ResponseCode.OK;
                }
                else {
                    response2.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            }
            else {
                // Reached when validation, connecting or reading threw; data is null and
                // httpStatus keeps whatever status had been read, or 0.
                response2.data = null;
                response2.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return response2;
    }


}
