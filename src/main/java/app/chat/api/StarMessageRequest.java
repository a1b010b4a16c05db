/*
 * Sends a star request for a message by POSTing a form-encoded body with the chat id, message uid
 * and numeric type to the stars endpoint, then wraps the reply in a Response2. fetchResponse opens
 * the connection and writes the encoded form through a UTF-8 writer. Only then does it read the
 * status, so the body must be fully written before getResponseCode. The reply is read from the
 * input stream on 200, or from the error stream when one exists. The finally block closes the
 * writer, reader and stream, then maps the result to OK, NETWORK_ERROR or GENERAL_ERROR.
 */
package app.chat.api;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import chat.api.ChatUrls;
import app.account.CliqUser;
import app.chat.sync.ChatUtils;

public class StarMessageRequest extends NetworkTask {

    public String chatId;    
    public String messageUid;
    /**
     * Sent as its decimal text under the type key, e.g. 2 is sent as the string 2.
     */
    public int starType;
    
    public StarMessageRequest(CliqUser cliqUser, String chatId, String messageUid, int starType) {
		super(cliqUser);
		this.chatId = chatId;
		this.messageUid=messageUid;
		this.starType = starType;
	}

	@Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 responseObj = new Response2();
        BufferedWriter bw = null;
        BufferedReader rd = null;
        InputStream stream = null;
        StringBuilder sbresponse = null;
        HttpsURLConnection con = null;
        HashMap<String, String> params = null;
        int responseCode = 0;
        boolean failed = false;
        try {
        	String url = ChatUrls.buildUrl(cliqUser, "api/v1/stars");
            con = openConnection2(url, iamToken);
            con.setRequestProperty("X-Consents-Version", "1");
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            // Output must be enabled before getOutputStream can be used for the form body.
            con.setDoOutput(true );
            con.setRequestProperty("X-Reader-Version", "1");
            params = new HashMap<String, String>();
            params.put("chid", chatId);
            params.put("msguid", messageUid);
            params.put("type", String.valueOf(starType));
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // encodeParams is called twice, once for this length and once for the write below; the
            // header matches the body only if both calls give the same string.
            con.setRequestProperty("Content-Length", "" +
                   Integer.toString(ChatUtils.encodeParams((HashMap<String, String>) params).getBytes().length));
            bw = new BufferedWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
            bw.write(ChatUtils.encodeParams((HashMap<String, String>) params));
            bw.flush();
            // Closing the writer ends the body; the finally block closes it again, which a closed
            // writer ignores.
            bw.close();
            // Reading the status completes the request; a failure while connecting or writing
            // leaves responseCode 0 and gives GENERAL_ERROR.
            responseCode = con.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                sbresponse = new StringBuilder();
                stream = new BufferedInputStream(con.getInputStream());
                rd = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                while ((inputLine = rd.readLine()) != null) {
                    sbresponse.append(inputLine);
                }
            } else {
                sbresponse = new StringBuilder();
                InputStream errorStream = con.getErrorStream();
                // getErrorStream can return null when the server sends no error body; then data
                // becomes an empty string with NETWORK_ERROR and the real status.
                if (errorStream != null) {
                    stream = new BufferedInputStream(errorStream);
                    rd = new BufferedReader(new InputStreamReader(stream));
                    String inputLine;
                    while ((inputLine = rd.readLine()) != null) {
                        sbresponse.append(inputLine);
                    }
                }
            }
        } catch (Exception ex) {
            // any failure is reported as a general error, whatever was read so far
            failed = true;
        } finally {
            try {
                if(bw!=null) {
                    bw.close();
                }
            } catch (Exception ex) {
            }
            // Each close sits in its own try, so one failing close does not skip the others or the
            // result mapping.
            try {
                if (rd != null) {
                    rd.close();
                }
            } catch (Exception ex) {
            }
            try {
                stream.close();
            } catch (Exception ex) {
                // stream is null when the request failed before reading
            }
            // Recorded before the code is chosen, so even a GENERAL_ERROR keeps whatever status
            // had been read, or 0.
            responseObj.httpStatus = responseCode;
            if (sbresponse != null && !failed) {
                responseObj.data = sbresponse.toString();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    responseObj.code = ResponseCode.OK;
                } else {
                    responseObj.code = ResponseCode.NETWORK_ERROR;
                }
            } else {
                responseObj.data = null;
                responseObj.code = ResponseCode.GENERAL_ERROR;
            }
        }
        return responseObj;
    }
}
