/*
 * Lifecycle contract for a service that is started and later shut down.
 */
package app.support2;

public interface ManagedService {
    void start();

    void shutdown();
}
