package app.chat.sync;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * File helpers of the chat's attachments.
 */
public class MediaUtils {

    /**
     * The name percent-encoded as UTF-8, spaces as %20, so that it can stand in a header, a
     * form-data filename or a URL whose extension is looked up.
     */
    public static String sanitizeFileName(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }
}
