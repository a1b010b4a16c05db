/*
 * Forwards Function2 calls to bottomToolBarContent; bottomToolBarLambda holds an instance of it.
 */
package app.meeting.toolbar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ToolBarSingletonAdapter implements Function2 {
    public ToolBarSingletonAdapter() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Returns bottomToolBarContent's result directly, which is always Unit.
        return MeetingBottomToolBarSingletons.bottomToolBarContent((Composer) obj, ((Integer) obj2).intValue());
    }

    public ToolBarSingletonAdapter(int i) {
    }
}
