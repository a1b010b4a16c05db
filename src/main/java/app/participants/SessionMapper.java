/*
 * One-argument Kotlin function that casts its input to JsonElement2 and returns
 * SessionPresenterAndroid.parseSession's result, so it can serve as a mapper over JSON elements;
 * other input types fail the cast.
 */
package app.participants;

import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid;

import kotlin.jvm.functions.Function1;

import json.JsonElement2;

public final class SessionMapper implements Function1 {
    public SessionMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SessionPresenterAndroid.parseSession((JsonElement2) obj);
    }

    // The argument is not used.
    public SessionMapper(int i) {
    }
}
