package app.session;

/**
 * The settings a session's WMS connection is opened with: the configuration number the server
 * applies to the session.
 */
public class ConnectParams {
    public int config;

    public ConnectParams(int config) {
        this.config = config;
    }
}
