/*
 * Holds one session's host, integer type code, identifiers, user agent and IP address, plus a
 * table of named parameters. Subclasses choose the type code through the constructor and add
 * setters that write fixed keys into that table through putParam; getParam reads them back.
 */
package app.analytics3;

import java.util.Hashtable;

public class Session {
    public String appKey;
    public String host;
    public String ipAddress;
    public String sessionId;
    public int type;
    /**
     * A Hashtable rejects null keys and values with NullPointerException, so every putParam-based
     * setter fails on null.
     */
    public Hashtable params = new Hashtable<>();
    public String userAgent;

    public Session(String host, int type) {
        this.host = host;
        this.type = type;
    }

    public void putParam(String key, Object value) {
        this.params.put(key, value);
    }

    public Object getParam(String key) {
        return this.params.get(key);
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getHost() {
        return this.host;
    }

    public int getType() {
        return this.type;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Only the "ip" parameter changes; the ipAddress field and getIpAddress are left as they were.
     */
    public void setIp(String ip) {
        putParam("ip", ip);
    }

    public void setParams(Hashtable params) {
        this.params = params;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUserAgent(String userAgent) {
        // putParam runs first, so a null agent throws before the field is assigned.
        putParam("useragent", userAgent);
        this.userAgent = userAgent;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
