package app.io.bytes;

import java.util.Arrays;

/**
 * Growable byte buffer backed by a byte array, written in little-endian order.
 *
 * <p>Writes grow the array automatically. Not thread-safe.
 */
public class ByteArrayWriter implements ByteSink {
    /**
     * The internal byte storage array.
     *
     * <p>The buffer will automatically grow via
     * {@link #ensureCapacity(int)} when data is written at
     * positions beyond the current array length.
     *
     * @see #getBytes()
     */
    public byte[] buffer;

    /**
     * Current write position.
     */
    public int limit;

    /**
     * Creates a writer with a default initial buffer size.
     * <p>The internal buffer starts small but will automatically grow
     * as needed.
     *
     * @see #ByteArrayWriter(int)
     */
    public ByteArrayWriter() {
        // The default starting capacity is 10 bytes.
        this(10);
    }

    /**
     * Creates a writer with a specified initial capacity.
     *
     * <p>The capacity is a hint, not a limit. The buffer will
     * automatically grow if more data is written.
     *
     * <p><b>Performance Tip:</b> Setting an appropriate initial
     * capacity avoids the cost of growing the buffer when you have
     * a reasonable estimate of the final data size.
     *
     * @param estimatedSize
     *     The estimated size of the data to be written.
     *     Must be non-negative.
     *
     * @throws NegativeArraySizeException
     *     If estimatedSize is negative
     * @see #ByteArrayWriter(byte[])
     */
    public ByteArrayWriter(int estimatedSize) {
        this(new byte[estimatedSize]);
    }

    /**
     * Creates a writer that uses the provided byte array as its buffer.
     *
     * <p>If the buffer needs to grow, a new array will be allocated
     * and data copied.
     *
     * @param inputBuffer
     *     The byte array to use as the internal buffer.
     * @see #ByteArrayWriter(byte[], int)
     */
    public ByteArrayWriter(byte[] inputBuffer) {
        this(inputBuffer, 0);
    }

    /**
     * Creates a writer over a specific buffer and limit.
     *
     * @param inputBuffer
     *     The byte array to use as the internal buffer.
     * @param inputLimit
     *     The position in the buffer where writing begins.
     */
    public ByteArrayWriter(byte[] inputBuffer, int inputLimit) {
        // The array is used as is, not copied. The caller sees writes until growth swaps in a new
        // array.
        this.buffer = inputBuffer;
        // Writing starts at inputLimit; bytes before it are left untouched.
        this.limit = inputLimit;
    }

    @Override
    public void writeFloat(float value) {
        // Write the float in little-endian form
        putFloat(limit, value);
        limit += Float.BYTES;
    }

    @Override
    public byte[] getBytes() {
        // Returns the whole backing array, unused tail included; only indices below limit hold
        // written data. After growth, this is a different array from the one passed in.
        return buffer;
    }

    @Override
    public void writeInt(int value) {
        // on all architectures we write in LITTLE ENDIAN byte order
        putInt(limit, value);
        // Advancing limit after putInt keeps it just past the last written byte.
        limit += Integer.BYTES;
    }

    @Override
    public void writeLong(long value) {
        putLong(limit, value);
        limit += Long.BYTES;
    }

    @Override
    public void writeDouble(double value) {
        putDouble(limit, value);
        limit += Double.BYTES;
    }

    @Override
    public void writeBoolean(boolean value) {
        putBoolean(limit, value);
        limit += 1;
    }

    @Override
    public void writeShort(short value) {
        putShort(limit, value);
        limit += Short.BYTES;
    }

    @Override
    public byte get(int position) {
        return buffer[position];
    }

    @Override
    public double getDouble(int position) {
        return Double.longBitsToDouble(getLong(position));
    }

    @Override
    public float getFloat(int position) {
        return Float.intBitsToFloat(getInt(position));
    }

    @Override
    public boolean readBoolean(int position) {
        // Any nonzero byte reads as true, not only the 1 that putBoolean writes.
        boolean result = !(buffer[position] == 0);
        return result;
    }

    @Override
    public int getInt(int position) {
        int base = position;
        int result = 0;
        // The top byte is left unmasked so its sign fills bits 24 to 31, while the lower bytes are
        // masked against sign extension. Example: bytes 44 33 22 11 read as 0x11223344.
        result = result | ((buffer[base + 3] << 24));
        result = result | (int) (((buffer[base + 2] & 0xFF) << 16));
        result = result | (int) (((buffer[base + 1] & 0xFF) << 8));
        result = result | (int) ((buffer[base + 0] & 0xFF));
        return result;
    }

    @Override
    public long getLong(int position) {
        // Only byte 7 is unmasked; shifting it by 56 supplies the sign bit.
        return ((long) ((long) buffer[(position) + 0] & 0xFF))
               | ((long) ((long) buffer[(position) + 1] & 0xFF) << 8)
               | ((long) ((long) buffer[(position) + 2] & 0xFF) << 16)
               | ((long) ((long) buffer[(position) + 3] & 0xFF) << 24)
               | ((long) ((long) buffer[(position) + 4] & 0xFF) << 32)
               | ((long) ((long) buffer[(position) + 5] & 0xFF) << 40)
               | ((long) ((long) buffer[(position) + 6] & 0xFF) << 48)
               | ((long) buffer[(position) + 7] << 56);
    }

    @Override
    public short getShort(int position) {
        int result = 0;
        // Example: bytes 0x34, 0x12 read as 0x1234; byte 1 carries the sign.
        result = result | (short) (buffer[position + 1] << 8);
        result = result | (short) (buffer[position + 0] & 0xFF);
        return (short) result;
    }

    @Override
    public String readString(int index0, int length) {
        return ByteStrings.decode(buffer, index0, length);
    }

    @Override
    public boolean ensureCapacity(int size) {
        // The comparison is strict, so a request equal to the array length still grows the array.
        if (this.buffer.length > size) {
            return true;
        }
        int length = buffer.length;
        // Example: length 10 grows to 15 for size 11 and to 40 for size 40. An empty array grows
        // to exactly size.
        int i5 = length >> 1;
        // Grow by half, but at least to the requested size
        this.buffer = Arrays.copyOf(this.buffer, Math.max(length + i5, size));
        // Always reports success.
        return true;
    }

    @Override
    public void putBoolean(int offset, boolean value) {
        putByte(offset, value ? ((byte) 1) : ((byte) 0));
    }

    @Override
    public void putByte(int offset, byte value) {
        // Put methods grow the array but never move limit; only write methods advance it.
        ensureCapacity(offset + Byte.BYTES);
        buffer[offset] = value;
    }

    @Override
    public int limit() {
        return limit;
    }

    @Override
    public int getPosition() {
        // getPosition and limit() both report the next write offset.
        return limit;
    }

    @Override
    public void writeByte(byte value) {
        putByte(limit, value);
        limit += Byte.BYTES;
    }

    @Override
    public void putBytes(int offset, byte[] buffer, int offset0, int length) {
        // The parameter buffer shadows the field: it is the source, and this.buffer is the
        // destination.
        ensureCapacity(offset + length);
        System.arraycopy(buffer, offset0, this.buffer, offset, length);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) {
        putBytes(limit, buffer, offset, length);
        limit += length;
    }

    @Override
    public void putInt(int offset, int value) {
        ensureCapacity(offset + Integer.BYTES);
        // Little-endian order: 0x11223344 is stored as 44 33 22 11.
        buffer[offset + 0] = ((byte) (value & 0xFF));
        buffer[offset + 1] = ((byte) (value >> 8 & 0xFF));
        buffer[offset + 2] = ((byte) (value >> 16 & 0xFF));
        buffer[offset + 3] = ((byte) (value >> 24 & 0xFF));
    }

    @Override
    public void putFloat(int offset, float value) {
        ensureCapacity(offset + Float.BYTES);
        // Convert to an integer as defined in the IEEE-754
        int value2 = Float.floatToRawIntBits(value);
        buffer[offset + 0] = ((byte) (value2 & 0xFF));
        buffer[offset + 1] = ((byte) (value2 >> 8 & 0xFF));
        buffer[offset + 2] = ((byte) (value2 >> 16 & 0xFF));
        buffer[offset + 3] = ((byte) (value2 >> 24 & 0xFF));
    }

    @Override
    public void putShort(int offset, short value) {
        ensureCapacity(offset + Short.BYTES);
        buffer[offset + 0] = ((byte) (value & 0xFF));
        buffer[offset + 1] = ((byte) (value >> 8 & 0xFF));
    }

    @Override
    public void putDouble(int offset, double value) {
        // The low 32 bits go to bytes 0 to 3 and the high 32 bits to bytes 4 to 7.
        ensureCapacity(offset + Double.BYTES);

        // Write encoded double in IEEE-754
        long value2 = Double.doubleToRawLongBits(value);

        // casting the long to int keeps only the lower 32 bits
        {
            int value3 = (int) (value2);
            buffer[offset + 0] = ((byte) (value3 & 0xFF));
            buffer[offset + 1] = ((byte) (value3 >> 8 & 0xFF));
            buffer[offset + 2] = ((byte) (value3 >> 16 & 0xFF));
            buffer[offset + 3] = ((byte) (value3 >> 24 & 0xFF));
        }
        {
            // The arithmetic shift brings the high half down; the byte masks drop any copied sign
            // bits.
            int value3 = (int) (value2 >> 32);
            buffer[offset + 4] = ((byte) (value3 & 0xFF));
            buffer[offset + 5] = ((byte) (value3 >> 8 & 0xFF));
            buffer[offset + 6] = ((byte) (value3 >> 16 & 0xFF));
            buffer[offset + 7] = ((byte) (value3 >> 24 & 0xFF));
        }
    }

    @Override
    public void putLong(int offset, long value) {
        ensureCapacity(offset + Long.BYTES);
        {
            // Same split as putDouble: the low word goes first, giving little-endian order across
            // all 8 bytes.
            int value2 = (int) (value);
            buffer[offset + 0] = ((byte) (value2 & 0xFF));
            buffer[offset + 1] = ((byte) (value2 >> 8 & 0xFF));
            buffer[offset + 2] = ((byte) (value2 >> 16 & 0xFF));
            buffer[offset + 3] = ((byte) (value2 >> 24 & 0xFF));
        }
        {
            int value2 = (int) (value >> 32);
            buffer[offset + 4] = ((byte) (value2 & 0xFF));
            buffer[offset + 5] = ((byte) (value2 >> 8 & 0xFF));
            buffer[offset + 6] = ((byte) (value2 >> 16 & 0xFF));
            buffer[offset + 7] = ((byte) (value2 >> 24 & 0xFF));
        }
    }
}
