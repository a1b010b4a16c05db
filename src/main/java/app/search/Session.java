/*
 * Mutable holder for a token string and an expiry long; the constructor sets only the token, so
 * expiry stays 0 until setExpiry is called.
 */
package app.search;

public class Session {

    public String token;
    public long expiry;

    public Session(String token) {
        this.token = token;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getToken() {
        return token;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
