/*
 * Stateless Function2 that casts its arguments to a Boolean and a String and returns
 * WebinarJoinActivity.toResult for that pair.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function2;

public final class WebinarJoinToggleFunction implements Function2 {
    public WebinarJoinToggleFunction() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return WebinarJoinActivity.toResult((Boolean) obj, (String) obj2);
    }

    public WebinarJoinToggleFunction(int i) {
    }
}
