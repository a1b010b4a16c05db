/*
 * Acts as the owner that decoder output buffers call back when they are released, and routes each
 * buffer to the static OpusDecoder.recycleOutputBuffer. It keeps no state.
 */
package app.opus;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;
import com.zoho.media.player.decoder.OpusDecoder;

/**
 * Hands decoded output buffers back to {@link OpusDecoder}.
 */
public final class OpusOutputReleaser implements DecoderOutputBuffer.Owner {

    public OpusOutputReleaser() {
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        // A buffer that is not a SimpleDecoderOutputBuffer fails this cast.
        OpusDecoder.recycleOutputBuffer((SimpleDecoderOutputBuffer) buffer);
    }

    public OpusOutputReleaser(int i) {
    }
}
