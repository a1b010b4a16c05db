/*
 * Carries one call event as a plain record: the call id, source, action, notify type, user type,
 * call mode and zuid, plus either a stats JSON object or a pexConTime value, depending on which
 * constructor built it. Fields are public and mutable, so the getters return whatever callers last
 * assigned, not necessarily what the constructor set.
 */
package app.callsignal;

import org.json.JSONObject;

public class CallEventData {
    public String action;
    public String callId;
    public String callMode;
    public String notifyType;
    public long pexConTime;
    public String source;
    public JSONObject stats;
    public String userType;
    public String zuid;

    /**
     * Leaves stats null and pexConTime at zero; each of the other two constructors sets exactly
     * one of these, never both.
     */
    public CallEventData(String callId, String source, String action, String notifyType, String userType, String callMode, String zuid) {
        this.callId = callId;
        this.source = source;
        this.action = action;
        this.notifyType = notifyType;
        this.userType = userType;
        this.callMode = callMode;
        this.zuid = zuid;
    }

    public CallEventData(String callId, String source, String action, String notifyType, String userType, String callMode, String zuid, JSONObject stats) {
        this.callId = callId;
        this.source = source;
        this.action = action;
        this.notifyType = notifyType;
        this.userType = userType;
        this.callMode = callMode;
        this.zuid = zuid;
        this.stats = stats;
    }

    public CallEventData(String callId, String source, String action, String notifyType, String userType, String callMode, String zuid, long pexConTime) {
        this.callId = callId;
        this.source = source;
        this.action = action;
        this.notifyType = notifyType;
        this.userType = userType;
        this.callMode = callMode;
        this.zuid = zuid;
        this.pexConTime = pexConTime;
    }

    public String getSource() {
        return this.source;
    }

    public String getAction() {
        return this.action;
    }

    public String getCallId() {
        return this.callId;
    }

    public String getCallMode() {
        return this.callMode;
    }

    public String getNotifyType() {
        return this.notifyType;
    }

    public String getUserType() {
        return this.userType;
    }

    /**
     * A zero here is either a real zero or a sign that a constructor without pexConTime was used;
     * nothing in the object records which.
     */
    public long getPexConTime() {
        return this.pexConTime;
    }

    public String getZuid() {
        return this.zuid;
    }

    /**
     * Returns the held reference itself, so changes made through it are seen by every holder of
     * this event.
     */
    public JSONObject getStats() {
        return this.stats;
    }
}
