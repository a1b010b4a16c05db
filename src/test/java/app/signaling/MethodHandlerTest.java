/*
 * Builds three logout method messages that differ only in type and message, and passes each one to
 * the handler. A dynamic proxy records the first argument of every callback.
 */
package app.signaling;

import static org.junit.Assert.assertEquals;

import app.session.callback.SignalingResponseHandler;
import app.session.model.PresenterStatus;
import app.session.model.SignalingConstants.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;

/** Fails when a logout notice from the server no longer maps to its presenter status. */
public class MethodHandlerTest {
    @Test
    public void logoutNoticesGiveTheirPresenterStatus() {
        List<Object> statuses = new ArrayList<>();
        SignalingResponseHandler callbacks = (SignalingResponseHandler) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SignalingResponseHandler.class},
                (p, m, a) -> { statuses.add(a[0]); return null; });
        MethodHandler handler = new MethodHandler(callbacks);
        for (String params : List.of("'type':'INFO','message':'PRESENTER NOT AVAILABLE','timeout':60,'auto_timeout':'y'",
                "'type':'CLOSED','message':'KICKED OUT'", "'type':'INITIATE','message':'PRESENTER NOT AVAILABLE FOR 10 min'")) {
            // The JSON is written with single quotes and turned into double quotes before parsing.
            String text = "{'id':1,'jsonrpc':'2.0','method':'zcon_logout','zcon':'z','params':{'code':'1','conf_code':'c'," + params + "}}";
            handler.onMethod(Method.ZCON_LOGOUT, JsonElementKt.getJsonObject(
                    app.json.JsonFormats.getJson().parseToJsonElement(text.replace('\'', '"'))));
        }
        // INFO with timeout 60 and auto_timeout y yields PresenterNotAvailable(60, "y"); CLOSED
        // gives KickedOut; INITIATE with the 10 min message gives the 10-minute status.
        assertEquals(List.of(new PresenterStatus.PresenterNotAvailable(60, "y"), PresenterStatus.KickedOut.INSTANCE,
                PresenterStatus.PresenterNotAvailableFor10Min.INSTANCE), statuses);
    }
}
