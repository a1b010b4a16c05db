/*
 * Opens a one-to-one chat with a single user by POSTing a form-encoded request to the createim.api
 * endpoint, and wraps the reply in a Response2. The constructor stores the target user id.
 * fetchResponse, given the account and its token, builds the form, sends it, reads the whole reply
 * body into one string and maps the outcome. The code is OK only for status 200 and NETWORK_ERROR
 * for any other status, with the body kept as data in both cases. It is GENERAL_ERROR with null
 * data when an exception stopped the exchange.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class CreateImRequest extends NetworkTask {
    public String userId;
    public CreateImRequest(CliqUser cliqUser, String userId) {
        super(cliqUser);
        this.userId=userId;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        HttpsURLConnection conn = null;
        BufferedInputStream ir = null;
        BufferedReader br = null;
        BufferedWriter bwriter = null;
        StringBuilder sb = null;

        int httpResponseCode = 0;
        Response2 responseObject = new Response2();
        try {


            conn = openConnection2(ChatUrls.buildUrl(cliqUser, "createim.api"),iamToken);
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, Object> input = new HashMap();
            // The session id is added only when one exists, so a request without a session still
            // carries userList, autojoin and type.
            if (ChatHelper.getSid(cliqUser) != null)
                input.put("sid", ChatHelper.getSid(cliqUser));
            input.put("userList", "" + userId);
            input.put("autojoin", "false");
            input.put("type", "im");


            conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The length comes from encoding the same map a second time below. Both calls must
            // yield the same text for the declared length to match the bytes sent.
            conn.addRequestProperty("Content-Length", "" + Integer.toString(ChatUtils.encodeParams(input).getBytes().length));

            bwriter = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            bwriter.write(ChatUtils.encodeParams(input));
            bwriter.flush();
            bwriter.close();
            // Closing the writer completes the request body. From here on httpResponseCode holds
            // the real status, even if reading the body later fails.
            httpResponseCode = conn.getResponseCode();
            if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                sb =new StringBuilder();
                ir = new BufferedInputStream(conn.getInputStream());
                String line;
                br = new BufferedReader(new InputStreamReader(ir));
                while((line = br.readLine()) != null) {
                    sb.append(line);
                }
            }
            else
            {
                sb = new StringBuilder();
                // If the server sent no error body, getErrorStream gives null and the read below
                // throws. The catch then reports GENERAL_ERROR, while httpStatus still keeps the
                // received code.
                ir = new BufferedInputStream(conn.getErrorStream());
                String l;
                br = new BufferedReader(new InputStreamReader(ir));
                while((l = br.readLine()) != null) {
                    sb.append(l);
                }
            }
        }
        catch(Exception ex){
            // a failed request is reported without a body
            sb = null;
        }
        finally {

            try{
                if(bwriter!=null) {
                    try {
                        bwriter.close();
                    } catch (Exception ex) {
                    }
                }
                if (br!=null) {
                    try {
                        br.close();
                    } catch (Exception ex) {
                    }
                }
                // When the exchange failed before a stream was opened, ir is null, and the
                // NullPointerException from this close is swallowed by the surrounding catch.
                ir.close();
            }catch (Exception ex){
            }

        }
        responseObject.httpStatus=httpResponseCode;
        // Example: a 404 with an error body yields httpStatus 404, that body as data and
        // NETWORK_ERROR. A connection failure before any status yields httpStatus 0, null data and
        // GENERAL_ERROR.
        if(sb != null) {
            String JsonResponse = sb.toString();
            responseObject.data = JsonResponse;
            if (httpResponseCode == 200) {
                responseObject.code = Response2.ResponseCode.OK;
            } else {
                responseObject.code = Response2.ResponseCode.NETWORK_ERROR;
            }
        }
        else
        {
            responseObject.data = null;
            responseObject.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return responseObject;
    }
}
