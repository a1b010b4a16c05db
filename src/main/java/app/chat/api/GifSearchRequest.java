/*
 * Fetches one page of GIF search results and returns the raw reply body as a string. The URL uses
 * the guestapi path when ChatSdk.gdprAccepted is set and the api path otherwise. It always carries
 * p_no, plus an encoded search term when one is given. A 200 gives OK with the body, another
 * status gives NETWORK_ERROR with the error body, and an exception gives GENERAL_ERROR with null
 * data.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class GifSearchRequest extends NetworkTask {
    public String searchKey;
    /**
     * Sent as the p_no query parameter, unchanged.
     */
    public int pageNo;
    public GifSearchRequest(CliqUser cliqUser, String searchKey, int pageNo) {
        super(cliqUser);
        this.searchKey = searchKey;
        this.pageNo = pageNo;
    }
    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        InputStream errorInputStream = null;
        StringBuilder responseStr = null;
        int httpStatus=0;
        try {
            String url = ChatUrls.buildUrl(cliqUser,"api/v2/gifs");
            // The default api URL is built first and replaced only when gdprAccepted is true.
            if(ChatSdk.gdprAccepted)
                url = ChatUrls.buildUrl(cliqUser,"guestapi/v2/gifs");
            // Example: pageNo 2 with key "cat dog" gives ".../gifs?p_no=2&search=cat+dog", because
            // URLEncoder writes a space as "+".
            url += "?p_no=" + pageNo;
            // The search term is appended URL-encoded, and a blank or whitespace-only key
            // is left off so the request returns an unfiltered page.
            if(searchKey!=null && searchKey.trim().length()>0)
                url += "&search=" + URLEncoder.encode(searchKey, "UTF-8");
            HttpsURLConnection urlConnection = openConnection2(url, iamToken);
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");
            // Asking for the response code sends the request, so no explicit connect() is needed.
            httpStatus = urlConnection.getResponseCode();
            if (httpStatus == 200) {
                responseStr = new StringBuilder();
                errorInputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(errorInputStream));
                String line = "";
                // readLine drops line terminators, so a multi-line body comes back joined with no
                // newlines.
                while ((line = br.readLine()) != null) {
                    responseStr.append(line);
                }
            }else{
                responseStr = new StringBuilder();
                // For a non-200 status the server's error body is read instead, so the caller
                // still gets its message in data.
                errorInputStream = new BufferedInputStream(urlConnection.getErrorStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(errorInputStream));
                String line = "";
                while ((line = br.readLine()) != null) {
                    responseStr.append(line);
                }
            }
        } catch (Exception ex) {
            AppLogger.instance.logException(ex);
            // Clearing the builder makes the finally block report GENERAL_ERROR, even if part of a
            // body had already been read.
            responseStr=null;
        } finally {
            try {
                errorInputStream.close();
            } catch (Exception e) {
                AppLogger.instance.logException(e);
            }
            // Holds the last status received, or 0 if the failure came before any response.
            response.httpStatus = httpStatus;
            if (responseStr != null) {
                response.data = responseStr.toString();
                if(httpStatus==200)
                    response.code = Response2.ResponseCode.OK;
                else
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
            } else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return response;
    }
}
