package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.CliqUser;

/**
 * The chat's analytics calls. A chat event is named by a path as its screens write it: the screen
 * or area first, then the action, then an optional label. It is sent to the app's analytics
 * (EventTracker) with the first name as the group, the second as the event and the label as the
 * "label" property; the analytics go under the signed-in account, so the chat user only says
 * whose chat it was. The names are fixed in the code, as the predefined events are, so they are
 * sent the way those are, without the check made for names a host makes up.
 */
public class Analytics {

    public static void trackEvent(CliqUser cliqUser, String... names) {
        JSONObject properties = null;
        if (names.length > 2) {
            StringBuilder label = new StringBuilder(names[2]);
            for (int i = 3; i < names.length; i++) {
                label.append(" - ").append(names[i]);
            }
            try {
                properties = new JSONObject().put("label", label.toString());
            } catch (JSONException e) {
                properties = null;
            }
        }
        EventTracker.INSTANCE.dispatchEvent(names[1], names[0], properties);
    }
}
