/*
 * Function1 callback that keeps one MediaCompression from construction and, when invoked, sets it
 * on the VideoTranscoder2.CompressOptions argument; any other argument type fails the cast.
 */
package app.resources6;

import app.media.MediaCompression;
import app.media.VideoTranscoder2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ApplyToHandler implements Function1 {
    public final MediaCompression $payload;

    public ApplyToHandler(MediaCompression obj) {
        this.$payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaCompression payload;
        payload = this.$payload;
        ((VideoTranscoder2.CompressOptions) obj).setMediaCompression(payload);
        // Unit.INSTANCE is returned because Function1 must produce a result object.
        return Unit.INSTANCE;
    }
}
