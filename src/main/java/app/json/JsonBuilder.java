/*
 * Builds a two-entry JSONObject from string pairs; a JSONException from put escapes unchecked
 * through sneakyThrow instead of being declared.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {
    public static JSONObject buildJsonObject(String firstKey, String firstValue, String secondKey, String secondValue) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(firstKey, firstValue);
            // If both keys are equal, this put replaces the first value and leaves one entry.
            jsonObject.put(secondKey, secondValue);
            return jsonObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception propagates unchanged.
        throw (T) thrown;
    }
}
