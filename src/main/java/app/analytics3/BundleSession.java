/*
 * Session with the fixed type code 5; setBundleId stores its value as the "bundleid" parameter.
 */
package app.analytics3;

public class BundleSession extends Session {
    public BundleSession(String host) {
        super(host, 5);
    }

    public void setBundleId(String bundleId) {
        putParam("bundleid", bundleId);
    }
}
