package app.pex;

/**
 * What a PexTimeoutListener watches for: the connection's request timeout, in milliseconds, and
 * where a request that passed it is reported.
 */
public interface PexConnection {
    long getTimeout();

    void onRequestTimeout(PexRequest request);
}
