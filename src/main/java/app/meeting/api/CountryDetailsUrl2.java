/*
 * Returns, from invoke, a getCountryDetails URL template with {meetingBaseURL} and camelCase
 * {meetingKey} placeholders and a fixed source=android query.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class CountryDetailsUrl2 implements Function0 {
    public CountryDetailsUrl2() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/-1/getCountryDetails/{meetingKey}.json?source=android";
    }

    public CountryDetailsUrl2(int i) {}
}
