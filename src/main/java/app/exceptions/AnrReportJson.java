package app.exceptions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnrReportJson {
    /**
     * Stores an ANR the system reported and sends it; timeStamp is when it happened, passed in by
     * the caller rather than read from the JSON.
     */
    void recordANR(@org.jetbrains.annotations.NotNull JSONObject anrStatsJSONObject, long timeStamp);

    /**
     * Sends the stored ANRs in groups of device and user.
     *
     * @throws JSONException if there is a problem producing the JSON.
     */
    @org.jetbrains.annotations.Nullable
    Object syncANR(@org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation) throws JSONException;
}
