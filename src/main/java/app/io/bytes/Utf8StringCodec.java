package app.io.bytes;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8 implementation of StringCodec that keeps an encoder, a decoder and
 * the last encoded bytes per thread.
 */
public class Utf8StringCodec extends StringCodec {

    /**
     * Thread-local state to reuse encoders, decoders, and buffers per thread.
     */
    public static final ThreadLocal<CodecState> STATE = ThreadLocal.withInitial(CodecState::new);

    public Utf8StringCodec() {
        super(0);
    }

    /**
     * Charset encoders and decoders keep mutable state and are not thread-safe, so each thread
     * gets its own CodecState.
     */
    public static class CodecState {
        public final CharsetEncoder encoder;
        public final CharsetDecoder decoder;

        // Cached encoded data from the last encode operation
        // Used to avoid re-encoding when the same input is encoded and then copied
        public CharSequence lastSequence = null;
        public ByteBuffer encodedBuffer = null;

        public CodecState() {
            final Charset utf8 = StandardCharsets.UTF_8;
            this.encoder = utf8.newEncoder();
            this.decoder = utf8.newDecoder();
        }
    }

    @Override
    public String decode(ByteBuffer buffer, int offset, int length) {
        final CharsetDecoder dec = STATE.get().decoder;
        // Clears any state left by this thread's previous decode.
        dec.reset();

        // Duplicate buffer to avoid modifying position
        final ByteBuffer view = buffer.duplicate();
        // offset must not exceed the buffer's current limit, and offset + length must not exceed
        // its capacity, or these setters throw.
        view.position(offset);
        view.limit(offset + length);

        try {
            return dec.decode(view).toString();
        } catch (CharacterCodingException e) {
            // Malformed UTF-8 is reported as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException("Bad encoding", e);
        }
    }

    @Override
    public void encodeInto(CharSequence sequence, ByteBuffer target) {
        CodecState state = STATE.get();
        // Re-encode only when the cached bytes belong to another sequence
        if (state.lastSequence != sequence) {
            encode(sequence);
        }
        // target needs room for the whole encoded length, or put throws BufferOverflowException.
        target.put(state.encodedBuffer.duplicate());
    }

    @Override
    public int encode(CharSequence in) {
        final CodecState state = STATE.get();
        final CharsetEncoder enc = state.encoder;

        // Check buffer capacity
        int maxBytes = (int) (in.length() * enc.maxBytesPerChar());
        if (state.encodedBuffer == null || state.encodedBuffer.capacity() < maxBytes) {
            state.encodedBuffer = ByteBuffer.allocate(Math.max(128, maxBytes));
        }
        state.encodedBuffer.clear();
        // The cache key is the object itself, compared by reference in encodeInto.
        state.lastSequence = in;

        final CharBuffer input = in instanceof CharBuffer
                ? ((CharBuffer) in).duplicate()
                : CharBuffer.wrap(in);

        final CoderResult result = enc.encode(input, state.encodedBuffer, true);

        if (result.isError()) {
            state.lastSequence = null;
            try {
                result.throwException();
            } catch (CharacterCodingException e) {
                throw new IllegalArgumentException("bad character encoding", e);
            }
        }

        // Flip for reading
        state.encodedBuffer.flip();

        // Returns the encoded byte count and leaves the buffer flipped so encodeInto can copy it.
        return state.encodedBuffer.remaining();
    }
}
