/*
 * Casts its argument to ChatCallback and returns SelfMemberType.adaptChatCallback's result; other
 * types throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.ChatCallback;

import kotlin.jvm.functions.Function1;

public final class ChatCallbackAdapter implements Function1 {

    public ChatCallbackAdapter() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SelfMemberType.adaptChatCallback((ChatCallback) obj);
    }

    public ChatCallbackAdapter(int i) {
    }
}
