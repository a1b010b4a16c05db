/*
 * Session of type code 1; setIscScope stores its value as the "iscscope" parameter.
 */
package app.analytics3;

public class IscSession extends Session {
    public IscSession(String host) {
        super(host, 1);
    }

    public void setIscScope(String scope) {
        putParam("iscscope", scope);
    }
}
