/*
 * Sends a GET to the oembed actions endpoint with the stored link as its url query parameter and
 * returns the reply in a Response2. The constructor stores the link in a public field that
 * fetchResponse reads when it runs. Replies with 200 or 204 are read from the input stream, any
 * other status from the error stream, and an exception leaves data null. The finally block closes
 * the stream and sets the status and code.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class FetchOembedRequest extends NetworkTask {
    /**
     * Must be non-empty when fetchResponse runs; otherwise no request is made and the result is
     * GENERAL_ERROR.
     */
    public String unfurlUrl;

    public FetchOembedRequest(CliqUser currentCliqUser, String unfurledurl) {
        super(currentCliqUser);
        unfurlUrl = unfurledurl;
    }

    @Override
    public Response2 fetchResponse(CliqUser currentCliqUser, String token) {
        Response2 response = new Response2();
        int responseCode = 0;
        HttpsURLConnection connection = null;

        BufferedInputStream in = null;
        BufferedReader reader = null;
        StringBuilder stringBuilder = null;

        try {

            // An empty string is rejected as well as null, so the query parameter always carries a
            // value.
            if(unfurlUrl==null || unfurlUrl.isEmpty()) {
                throw new Exception("FormsValues is empty. API call skipped.");
            }
            String host = ChatUrls.buildUrl(currentCliqUser, "api/v2/oembed/actions");
            // The URL is encoded before it is appended, so any '&' or '#' in it stays part of
            // its value. The null branch never runs because of the check above.
            String urlencoded = unfurlUrl!=null?("?url="+URLEncoder.encode(unfurlUrl, "UTF-8")):"";
            connection = openConnection2(host+urlencoded, token);

            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept","*/*");

            connection.setRequestProperty("X-Consents-Version","1");
            // Connect and read each wait up to 30 seconds before throwing, which leads to
            // GENERAL_ERROR.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();

            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getInputStream());
                // Success bodies are decoded as UTF-8, while the error branch below uses the
                // platform default charset. Lines are joined without their line breaks.
                reader = new BufferedReader(new InputStreamReader(in,"UTF-8"),8);
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } else if(responseCode==204) {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(in,"UTF-8"),8);
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } else {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getErrorStream());
                reader = new BufferedReader(new InputStreamReader(in));
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        }

        catch (Exception e) {
            Log.getStackTraceString(e);
            // a failed request is reported as a general error
            stringBuilder = null;
        } finally {
            try {
                // Closing in also closes the stream that the reader wraps, so this single close
                // releases both.
                if (in != null)
                    in.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            response.httpStatus = responseCode;
            if (stringBuilder!=null) {
                response.data = stringBuilder.toString();
                // Any status other than 200 or 204 keeps its error body in data and maps to
                // NETWORK_ERROR.
                if (responseCode == 200 || responseCode == 204)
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
