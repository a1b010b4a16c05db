package session.view;

import chat.ChatOption;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the captured callback with the captured item and returns Unit.
public final class ItemCallbackD implements Function0 {
    public final Function1 callback;
    public final ChatOption item;
    public ItemCallbackD(Function1 callback, ChatOption item) {
        this.callback = callback;
        this.item = item;
    }
    @Override public final Object invoke() {
        // The item is fixed at construction, so every invoke passes the same ChatOption; the
        // callback's result is discarded and Unit returned.
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
