/*
 * Calls InSessionScreenKt.logScreenOpened on each invoke and returns its result as is.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function0;

public final class MeetingD1Action implements Function0 {
    public MeetingD1Action() {}

    @Override
    public final Object invoke() {
        return InSessionScreenKt.logScreenOpened();
    }
}
