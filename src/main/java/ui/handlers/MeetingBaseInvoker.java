/*
 * Stateless Function2 that casts its arguments to a String and a Function1 and returns what
 * MeetingBaseActivity.fetchMeeting returns for them; a wrong type throws ClassCastException.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.MeetingBaseActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeetingBaseInvoker implements Function2 {
    public MeetingBaseInvoker() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MeetingBaseActivity.fetchMeeting((String) obj, (Function1) obj2);
    }

    public MeetingBaseInvoker(int i) {
    }
}
