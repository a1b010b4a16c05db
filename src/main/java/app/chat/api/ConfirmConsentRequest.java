/*
 * Sends a POST that confirms a consent by its key and turns the server's reply into a Response2.
 * The constructor stores the key and the two extension flags in public fields, and fetchResponse
 * reads them only when it runs, so changes made in between take effect. fetchResponse builds a
 * JSON body, writes it, then reads the body of a 200 or 204 reply or the error body of any other
 * status. The finally block closes the streams and maps the outcome to OK, NETWORK_ERROR or
 * GENERAL_ERROR.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.route.JsonParser2;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ConfirmConsentRequest extends NetworkTask {
    public String consentKey;
    public boolean allowForExtension;
    /**
     * Decides whether allowForExtension is sent at all; when this is false, allowForExtension has
     * no effect on the request.
     */
    public boolean isExtension;

    public ConfirmConsentRequest(CliqUser currentCliqUser, String consent_key, boolean isExtension, boolean allow_for_extension) {
        super(currentCliqUser);
        consentKey = consent_key;
        this.isExtension = isExtension;
        allowForExtension = allow_for_extension;
    }

    @Override
    public Response2 fetchResponse(CliqUser currentCliqUser, String token) {
        Response2 response = new Response2();
        int responseCode = 0;
        HttpsURLConnection connection = null;

        BufferedInputStream in = null;
        BufferedReader reader = null;
        BufferedWriter bw = null;
        StringBuilder stringBuilder = null;

        try {
            // A null or empty key never reaches the network: the exception lands in the catch, so
            // the caller gets GENERAL_ERROR with httpStatus 0 and null data.
            if(consentKey==null || consentKey.isEmpty()) {
                throw new Exception("consent_key is empty. API call skipped.");
            }
            String host = ChatUrls.buildUrl(currentCliqUser, "api/v1/executions/1/confirmconsent");
            connection = openConnection2(host, token);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");

            connection.setDoOutput(true);
            // Connect and read waits are each capped at 30 seconds; a timeout throws and is
            // reported as GENERAL_ERROR.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();

            OutputStream os = connection.getOutputStream();
            bw = new BufferedWriter(new OutputStreamWriter(os));

            // Hashtable rejects null values, which holds here because the key was checked above
            // and the flag is autoboxed to a non-null Boolean. With isExtension true the map holds
            // key and allow_for_extension; otherwise it holds only key.
            Hashtable<String, Object> actionJson = new Hashtable<>();

            actionJson.put("key", consentKey);
            if(isExtension) {
                actionJson.put("allow_for_extension", allowForExtension);
            }

            String requestBody = JsonParser2.toJsonString(actionJson);
            bw.write(requestBody);

            bw.flush();
            // The body is flushed and the writer closed before getResponseCode, so the whole
            // payload is written before the reply is read. Closing bw again in finally has no
            // effect on an already closed writer.
            bw.close();

            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                stringBuilder = new StringBuilder();

                in = new BufferedInputStream(connection.getInputStream());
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
            // a failed request is reported as a general error
            stringBuilder = null;
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
            }
            try {
                if (bw != null)
                    bw.close();
            } catch (Exception e) {
            }
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
            response.httpStatus = responseCode;
            if (stringBuilder!=null) {
                response.data = stringBuilder.toString();
                // Example: a 204 reply gives httpStatus 204, data "" and OK; a 403 gives
                // httpStatus 403, its error body as data, and NETWORK_ERROR.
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
