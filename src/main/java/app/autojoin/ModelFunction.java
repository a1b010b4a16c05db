/*
 * A zero-argument supplier that returns ParticipantUpdatesKt.defaultModel() on each invoke;
 * whether that is a new or a shared object is decided in that method.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.ParticipantUpdatesKt;

import kotlin.jvm.functions.Function0;

public final class ModelFunction implements Function0 {
    public ModelFunction() {}

    @Override
    public final Object invoke() {
        return ParticipantUpdatesKt.defaultModel();
    }

    // The int argument is not used.
    public ModelFunction(int i) {}
}
