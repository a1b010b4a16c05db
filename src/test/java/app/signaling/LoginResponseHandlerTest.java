/*
 * Feeds three login results to the handler. A dynamic proxy of the callback interface records each
 * method name called, with its first argument. The single ordered assertion shows which results
 * produce a call and which produce none.
 */
package app.signaling;

import static org.junit.Assert.assertEquals;

import app.session.callback.SignalingResponseHandler;
import app.session.model.LoginFailError;
import app.session.model.SignalingConstants;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;

/** Fails when a login result no longer reaches its callback: a failure code or a connect reason. */
public class LoginResponseHandlerTest {
    private static JsonObject obj(String text) {
        return JsonElementKt.getJsonObject(app.json.JsonFormats.getJson().parseToJsonElement(text));
    }

    @Test
    public void loginResultsReachTheirCallbacks() {
        List<String> calls = new ArrayList<>();
        // Each callback returns null and is only recorded; a call with no arguments records just
        // the method name.
        SignalingResponseHandler callbacks = (SignalingResponseHandler) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SignalingResponseHandler.class},
                (p, m, a) -> { calls.add(m.getName() + (a == null ? "" : " " + a[0])); return null; });
        LoginResponseHandler handler = new LoginResponseHandler(callbacks);
        // Failure code "1211" is expected to arrive as HOUSE_FULL.
        handler.dispatchResult(SignalingConstants.Message.LOGGED_IN_FAILED, obj("{\"code\":\"1211\",\"type\":\"x\"}"));
        // A rejected connect produces no callback, since only two calls are recorded for three
        // results.
        handler.dispatchResult(SignalingConstants.Message.SS_CONNECT, obj("{\"reason\":\"rejected\"}"));
        handler.dispatchResult(SignalingConstants.Message.SS_CONNECT, obj("{\"reason\":\"accepted\"}"));
        assertEquals(List.of("onLoginFailed " + LoginFailError.HOUSE_FULL, "onConnectAccepted"), calls);
    }
}
