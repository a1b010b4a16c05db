/*
 * Kotlin one-argument function that casts its input to BannerFoldPathBuilder and returns
 * MessageParser.parse's result; any other argument type throws ClassCastException.
 */
package app.websocket.handler;

import banner.BannerFoldPathBuilder;

import kotlin.jvm.functions.Function1;

public final class ParsedMessageMapper implements Function1 {
    public ParsedMessageMapper() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MessageParser.parse((BannerFoldPathBuilder) obj);
    }

    public ParsedMessageMapper(int i) {}
}
