/*
 * Posts an action string (submit, cancel, change or any other) for one form to the chat server and
 * returns the outcome as a Response2. The constructor only stores the form id, action, values and
 * target. fetchResponse builds the URL from the action and form id, writes a JSON body, then reads
 * whichever stream matches the status. A 200 or 204 becomes OK, any other status becomes
 * NETWORK_ERROR with the error body, and any thrown exception becomes GENERAL_ERROR with null
 * data.
 */
package app.chat.api;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;
import app.chatsdk.AppLogger;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.Response2.ResponseCode;
import app.route.JsonParser2;

public class FormActionRequest extends NetworkTask {
    public String formId;
    public String formAction;
    /**
     * Sent under the "values" key; it must be non-null when the action is submit, or no request is
     * made.
     */
    public Hashtable formValues;
    /**
     * Sent under the "target" key, and only when non-null.
     */
    public Hashtable formTarget;
    /**
     * Of these three names only submitAction is compared against in fetchResponse, and the
     * comparison ignores case, so "SUBMIT" matches too.
     */
    public String submitAction = "submit", cancelAction = "cancel", changeAction = "change";
    public Context context;

    public FormActionRequest(CliqUser cliqUser,Context context,String form_id, String action, Hashtable values, Hashtable target) {
        super(cliqUser);
        this.context = context;
        formId = form_id;
        formAction = action;
        formValues = values;
        formTarget = target;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        StringBuilder responseBuilder = null;
        int responseCode = 0;
        try {
            // A submit with no values fails fast: the exception lands in the catch below, so the
            // caller gets GENERAL_ERROR and null data with no network traffic. A null formAction
            // throws here as well and ends the same way.
            if (formAction.equalsIgnoreCase(submitAction) && formValues == null) {
                throw new Exception("FormsValues is empty. API call skipped.");
            }

            // The action string is appended verbatim as the last path segment, and formId is
            // passed to fill the %1$s slot; for example, action "submit" with form "f1" targets
            // api/v2/forms/f1/actions/submit.
            HttpsURLConnection httpsURLConnection = openConnection2(ChatUrls.buildUrl(cliqUser, "api/v2/forms/%1$s/actions/" + formAction, formId), iamToken);
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            httpsURLConnection.setRequestProperty("Accept", "application/json");
            httpsURLConnection.setRequestProperty("X-Consents-Version", "1");
            httpsURLConnection.setDoOutput(true);
            // Connecting and reading are each limited to 30 seconds; a timeout throws and is
            // reported as GENERAL_ERROR.
            httpsURLConnection.setConnectTimeout(30000);
            httpsURLConnection.setReadTimeout(30000);
            httpsURLConnection.connect();

            bufferedWriter = new BufferedWriter(new OutputStreamWriter(httpsURLConnection.getOutputStream()));

            // The body carries only the keys whose fields are non-null, so a cancel with no target
            // and no values sends a map with no entries.
            Hashtable postFormValues = new Hashtable();
            if (formTarget != null) {
                postFormValues.put("target", formTarget);
            }
            if (formValues != null) {
                postFormValues.put("values", formValues);
            }
            String postParametersToSend = JsonParser2.toJsonString(postFormValues);
            bufferedWriter.write(postParametersToSend);
            bufferedWriter.flush();
            // The writer is closed before getResponseCode, which sends the request and waits for
            // the reply; the second close in the finally block then does nothing.
            bufferedWriter.close();
            responseCode = httpsURLConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                responseBuilder = new StringBuilder();
                inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                // readLine drops line terminators, so a multi-line body is stored as its lines
                // joined together; the 8-character buffer only limits how much is read per fill.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            } else if(responseCode == HttpURLConnection.HTTP_NO_CONTENT){
                responseBuilder = new StringBuilder();
                inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            }else{
                responseBuilder = new StringBuilder();
                inputStream = new BufferedInputStream(httpsURLConnection.getErrorStream());
                // The error body is decoded with the platform default charset, while both success
                // branches decode UTF-8.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    responseBuilder.append(inputLine);
                }
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
            // a failed request is reported without a body
            responseBuilder = null;
        } finally {
            // Each close is wrapped on its own so that a failure in one still lets the others run.
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
            } catch (Exception e) {
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
            }
            try {
                inputStream.close();
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }


        // httpStatus stays 0 when the exception came before any status was received.
        response.httpStatus = responseCode;
        if(responseBuilder != null) {
            response.data = responseBuilder.toString();
            // Both 200 and 204 count as success; any other completed status is NETWORK_ERROR with
            // the error body in data.
            if (responseCode == HttpsURLConnection.HTTP_NO_CONTENT || responseCode == HttpsURLConnection.HTTP_OK){
                response.code = ResponseCode.OK;
            } else {
                response.code = ResponseCode.NETWORK_ERROR;
            }
        } else {
            response.data = null;
            response.code = ResponseCode.GENERAL_ERROR;
        }
        return response;
    }
}
