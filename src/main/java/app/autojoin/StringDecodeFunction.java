/*
 * Passes a String argument to MemberTileKt.decode and returns the result unchanged.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

public final class StringDecodeFunction implements Function1 {
    public StringDecodeFunction() {}

    @Override
    public final Object invoke(Object text) {
        return MemberTileKt.decode(((String)text));
    }
}
