/*
 * Searches geolocations by a text query near a given point with an authenticated GET and returns
 * the raw reply body in a Response2. The constructor takes the query and coordinates. limit
 * defaults to 10 and, as a public field, can be changed before fetchResponse runs. fetchResponse
 * checks the query, builds the query string and sends the request. It then reads the body as one
 * string and sets OK for 200 or 204, NETWORK_ERROR for other statuses, and GENERAL_ERROR with null
 * data when anything throws.
 */
package app.chat.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import chat.api.ChatUrls;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class GeolocationSearchRequest extends NetworkTask {
    public String query;
    public int limit = 10;
    public double lat;
    public double longi;

    public GeolocationSearchRequest(CliqUser cliqUser, String query, double latitude, double longitude) {
        super(cliqUser);
        this.query = query;
        this.lat = latitude;
        this.longi = longitude;
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {

        Response2 result = new Response2();
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        StringBuilder responseBody = null;
        int http_status_code = 0;

        try {
            // A null or empty query skips the request: the throw goes to the catch, which gives
            // GENERAL_ERROR with status 0.
            if (query == null || query.isEmpty()) {
                throw new Exception("Invalid param values. API call skipped.");
            }
            String urlString = ChatUrls.buildUrl(cliqUser, "api/v2/geolocations");
            // The query is URL-encoded as UTF-8; other values are appended as they are. Doubles print in Java's
            // default form, so lat 12.5 gives "&lat=12.5".
            urlString+="?query="+URLEncoder.encode(query, "UTF-8")+"&limit="+limit+"&lat="+lat+"&lon="+longi;
            conn = openConnection2(urlString, iamToken);

            conn.setRequestMethod("GET");
            // Headers and timeouts are set before the explicit connect below, because request
            // properties can't be changed once the connection is open.
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("X-Consents-Version", "1");
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.connect();

            http_status_code = conn.getResponseCode();

            BufferedReader in;
            if (http_status_code == HttpsURLConnection.HTTP_OK) {
                // A success body is decoded as UTF-8 through a reader with an 8-char buffer; the
                // error branch below uses the platform default charset.
                responseBody = new StringBuilder();
                inputStream = new BufferedInputStream(conn.getInputStream());
                in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            } else if (http_status_code == HttpsURLConnection.HTTP_NO_CONTENT) {
                // A 204 reply has no body, so the loop reads nothing and data becomes an empty
                // string that is still reported as OK.
                responseBody = new StringBuilder();
                inputStream = new BufferedInputStream(conn.getInputStream());
                in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            } else {
                responseBody = new StringBuilder();
                // If the server sent no error body, getErrorStream returns null and the failed
                // read goes to the catch.
                inputStream = new BufferedInputStream(conn.getErrorStream());
                in = new BufferedReader(new InputStreamReader(inputStream));
            }
            String inputLine;
            // Lines are appended without separators, so line breaks in the body are dropped.
            while ((inputLine = in.readLine()) != null) {
                responseBody.append(inputLine);
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
            // any failure is reported as a general error without a body
            result.httpStatus = http_status_code;
            result.data = null;
            result.code = Response2.ResponseCode.GENERAL_ERROR;
            // The finally block runs before this return and closes the stream.
            return result;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }

        }

        result.httpStatus = http_status_code;
        if (responseBody != null) {
            result.data = responseBody.toString();
            // 200 and 204 both map to OK, so an empty data string here means a successful reply
            // with no body.
            if (http_status_code == 200 || http_status_code==204)
                result.code = Response2.ResponseCode.OK;
            else
                result.code = Response2.ResponseCode.NETWORK_ERROR;
        } else {
            result.data = null;
            result.code = Response2.ResponseCode.GENERAL_ERROR;
        }
        return result;
    }
}
