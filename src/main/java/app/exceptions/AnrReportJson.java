package app.exceptions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnrReportJson {
    /**
     * timeStamp is passed in by the caller rather than read from the object.
     */
    void appendToJson(@org.jetbrains.annotations.NotNull JSONObject parent, long timeStamp);

    /**
     * @throws JSONException if there is a problem producing the JSON.
     */
    @org.jetbrains.annotations.Nullable
    Object writeJson(@org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation) throws JSONException;
}
