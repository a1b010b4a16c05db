/*
 * Asks the server for suggestions for one chat command by POSTing a URL-encoded form to the
 * command's suggestions endpoint. The constructor captures the chat, command, typed message,
 * optional location and optional already-chosen cards, and fetchResponse uses them to build and
 * send the request. The reply body is read from the normal stream on 200 and from the error stream
 * otherwise. The result is mapped into a Response2 inside the finally block, so a Response2 is
 * returned even when the request throws.
 */
package app.chat.api;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chat.model.ShareCard;
import app.chatsdk.AppLogger;
import app.chat.sync.ChatUtils;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class CommandSuggestionsRequest extends NetworkTask {

    /**
     * Sent to the server as the "chid" form field.
     */
    public String chatId;
    /**
     * Fills the %1$s slot of the suggestions URL path.
     */
    public long commandId;
    public String message;
    /**
     * Optional: when null or empty, no "selections" field is sent at all.
     */
    public ArrayList<ShareCard> selectedSuggestions;
    /**
     * Optional: sent as the X-Geo-Location header only when non-null.
     */
    public String locationInfo;

    public CommandSuggestionsRequest(CliqUser cliqUser, String chid, long commandid, String msg, String locationinfo, ArrayList<ShareCard> selectedsuggestions) {
        super(cliqUser);
        this.chatId = chid;
        this.commandId = commandid;
        this.message = msg;
        this.locationInfo = locationinfo;
        this.selectedSuggestions = selectedsuggestions;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {
        Response2 response = new Response2();
        int httpCode = 0;
        StringBuilder strbul = null;
        InputStream in1 = null;
        BufferedReader reader1 = null;
        BufferedWriter writer = null;
        try {
            HttpsURLConnection conn = openConnection2(
                    ChatUrls.buildUrl(cliqUser, "api/v1/commands/%1$s/suggestions", commandId), iamToken);

            if (locationInfo != null) {
                conn.setRequestProperty("X-Geo-Location", locationInfo);
            }
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");

            conn.setDoInput(true);
            conn.setDoOutput(true);

            // ChatUtils.encodeParams encodes this map twice, once to size Content-Length and once
            // to write the body, so the map must not change between those two calls.
            HashMap hashMap = new HashMap();
            hashMap.put("chid", chatId);
            hashMap.put("message", message);
            if (selectedSuggestions != null && selectedSuggestions.size() > 0) {
                ArrayList selectedCards = new ArrayList();
                for (ShareCard card : selectedSuggestions) {
                    selectedCards.add(card.toMap());
                }
                // Each card becomes a map, and the whole list is sent as one JSON string inside a
                // single form field rather than as repeated fields.
                hashMap.put("selections",  JsonParser2.toJsonString(selectedCards));
            }
            conn.addRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.addRequestProperty("Content-Length",
                    Integer.toString(ChatUtils.encodeParams(hashMap)
                            .getBytes().length) + "");

            writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(),
                    "UTF-8"));
            writer.write(ChatUtils.encodeParams(hashMap));
            writer.flush();
            writer.close();

            // Reading the status sends the request, so the body has to be fully written before
            // this call.
            httpCode = conn.getResponseCode();

            // Lines are appended without separators, so any line breaks in the body are dropped
            // from response.data.
            if (httpCode == HttpsURLConnection.HTTP_OK) {
                strbul = new StringBuilder();
                in1 = new BufferedInputStream(conn.getInputStream());
                reader1 = new BufferedReader(new InputStreamReader(in1));
                String inputLine;
                while ((inputLine = reader1.readLine()) != null) {
                    strbul.append(inputLine);
                }
            } else {
                strbul = new StringBuilder();
                in1 = new BufferedInputStream(conn.getErrorStream());
                reader1 = new BufferedReader(new InputStreamReader(in1));
                String inputLine;
                while ((inputLine = reader1.readLine()) != null) {
                    strbul.append(inputLine);
                }
            }
        } catch (Exception e) {
            AppLogger.instance.log(e);
            // a failed request reports no body
            strbul = null;
        } finally {
            // The reader and writer closes are each guarded on their own, while a failing
            // in1.close is caught and logged by the outer catch.
            try {
                if (reader1 != null) {
                    try {
                        reader1.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }

                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }

                if (in1 != null) {
                    in1.close();
                }
            } catch (Exception e) {
                AppLogger.instance.log(e);
            }

            // The response is filled here, so it is set even after an exception, and httpCode
            // stays 0 if the failure came before a status was read. Example: a 404 with an error
            // body gives httpStatus 404, that text as data and NETWORK_ERROR. A connect timeout
            // gives httpStatus 0, null data and GENERAL_ERROR.
            response.httpStatus = httpCode;
            if (strbul != null) {
                response.data = strbul.toString();
                if (httpCode == HttpsURLConnection.HTTP_OK) {
                    response.code = Response2.ResponseCode.OK;
                } else {
                    response.code = Response2.ResponseCode.NETWORK_ERROR;
                }
            } else {
                response.data = null;
                response.code = Response2.ResponseCode.GENERAL_ERROR;
            }
        }
        return response;
    }


}
