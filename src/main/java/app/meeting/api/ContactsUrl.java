/*
 * Returns the contacts JSON URL template, with the {meetingBaseURL} and {zsoid} placeholders left
 * unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ContactsUrl implements Function0 {
    public ContactsUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/contacts.json";
    }

    public ContactsUrl(int i) {
    }
}
