package app.playback;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** Consumes a buffer. */
public interface BufferConsumer {

  /** Consumes a buffer. */
  void consumeBuffer(DecoderInputBuffer buffer);

}
