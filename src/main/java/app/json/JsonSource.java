/*
 * Library-restricted contract for objects backed by a JSONObject: read or replace the current one,
 * or build a fresh one, where building may throw JSONException.
 */
package app.json;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface JsonSource {
    @NotNull
    JSONObject getJson();

    void setJson(@NotNull JSONObject json);

    @NotNull
    JSONObject createJson() throws JSONException;
}
