package app.meeting.api;

import kotlin.jvm.functions.Function0;

/**
 * The query string is fixed to sendIxvaLorNumber=true, so every fill of this template asks for
 * dial-in numbers.
 */
public final class CountryDetailsUrl implements Function0 {
    public CountryDetailsUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/getCountryDetails/{meetingkey}.json?sendIxvaLorNumber=true";
    }

    public CountryDetailsUrl(int i) {
    }
}
