/*
 * Session of type code 3; setDomain stores its value as the "domain" parameter.
 */
package app.analytics3;

public class DomainSession extends Session {
    public DomainSession(String host) {
        super(host, 3);
    }

    public void setDomain(String domain) {
        putParam("domain", domain);
    }
}
