package meeting.dialog;

import kotlin.jvm.functions.Function1;

public final class ActionHelper {
    // Wraps the action in a dialog event before handing it to the callback
    public static void dispatch(MeetingAction action, Function1 onAction) {
        onAction.invoke(new DialogEvent.Action(action));
    }
}
