/*
 * Supplies a fixed session config through provider.SessionConfigProvider: provide() hands the
 * stored instance to MeetingHandlerImpl.prepareConfig and then returns that same instance to the
 * caller.
 */
package app.events.handlers;

public final class ConfigHolder implements provider.SessionConfigProvider {
    public final app.session.SessionConfig config;

    public ConfigHolder(app.session.SessionConfig sessionConfig) {
        this.config = sessionConfig;
    }

    @Override // provider.SessionConfigProvider
    public final app.session.SessionConfig provide() {
        app.session.SessionConfig sessionConfig = this.config;
        MeetingHandlerImpl.prepareConfig(sessionConfig);
        return sessionConfig;
    }
}
