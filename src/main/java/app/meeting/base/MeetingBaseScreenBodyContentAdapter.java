package app.meeting.base;

import androidx.compose.material3.b7_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class MeetingBaseScreenBodyContentAdapter implements Function3 {
    public MeetingBaseScreenBodyContentAdapter() {}

    @Override
    public final Object p(Object content, Object composer, Object changed) {
        // All three arguments are cast unchecked, so wrong types throw ClassCastException. The int
        // constructor's argument is ignored.
        return MeetingBaseScreenKt.MeetingBaseScreenBody((b7_2) content, (Composer) composer, (Integer) changed);
    }

    public MeetingBaseScreenBodyContentAdapter(int i) {}
}
