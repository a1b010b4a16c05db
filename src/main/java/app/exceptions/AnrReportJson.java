package app.exceptions;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnrReportJson {
    /**
     * timeStamp is passed in by the caller rather than read from the object.
     */
    void appendToJson(@pi0.l_2 JSONObject parent, long timeStamp);

    /**
     * @throws JSONException if there is a problem producing the JSON.
     */
    @pi0.m_2
    Object writeJson(@pi0.l_2 Continuation<? super t2_2> continuation) throws JSONException;
}
