/*
 * Shared integer constants: a buffer size of 1024 and a chunk size of 16.
 */
package debugformat;

public final class BufferLimits {
    public static final int BUFFER_SIZE = 1024;
    public static final int CHUNK_SIZE = 16;
}
