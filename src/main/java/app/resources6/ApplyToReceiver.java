/*
 * Function1 callback that keeps one DecodeMode from construction and, when invoked, passes it to
 * setDimension on the VideoTranscoder2.ResizeOptions argument; any other argument type fails the
 * cast.
 */
package app.resources6;

import app.media.DecodeMode;
import app.media.VideoTranscoder2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ApplyToReceiver implements Function1 {
    public final DecodeMode $payload;

    public ApplyToReceiver(DecodeMode obj) {
        this.$payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        DecodeMode payload;
        payload = this.$payload;
        ((VideoTranscoder2.ResizeOptions) obj).setDimension(payload);
        return Unit.INSTANCE;
    }
}
