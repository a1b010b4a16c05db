/*
 * Turns a control packet into bytes and back in one fixed field order: a 4-byte id, a 1-byte type,
 * three strings with signed 2-byte length prefixes, then a key/value pair whose two 4-byte lengths
 * come before both bodies. encode sizes the buffer in a first pass and adds empty fields so later
 * ones stay where decode expects them, then writes everything in a second pass. decode reads the
 * same order and leaves any string whose length is zero or negative unset. Strings are UTF-8 in
 * both directions.
 */
@file:JvmName("ControlPacketCodec")

package app.text2

import app.net.ControlPacket
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Converts a ByteBuffer to a ControlPacket object.
 */
@Synchronized
fun decode(codeBuffer: ByteBuffer?): ControlPacket {
    // A null buffer yields a packet with no fields set.
    val controlPacket = ControlPacket()
    if (codeBuffer != null) {
        controlPacket.id = codeBuffer.getInt()
        controlPacket.type = codeBuffer.get()
        val value1Len = codeBuffer.getShort()
        // The value2, value3 and value4 fields are read only when value1 has a non-negative length;
        // otherwise decoding stops after the value1 length.
        if (value1Len >= 0) {
            val value1Bytes = ByteArray(value1Len.toInt())
            codeBuffer.get(value1Bytes)
            controlPacket.value1 = String(value1Bytes, Charsets.UTF_8)
            val value2Len = codeBuffer.getShort()
            if (value2Len > 0) {
                val value2Bytes = ByteArray(value2Len.toInt())
                codeBuffer.get(value2Bytes)
                controlPacket.value2 = String(value2Bytes, Charsets.UTF_8)
            }
            val value3Len = codeBuffer.getShort()
            if (value3Len > 0) {
                val value3Bytes = ByteArray(value3Len.toInt())
                codeBuffer.get(value3Bytes)
                controlPacket.value3 = String(value3Bytes, Charsets.UTF_8)
            }
            // Both int lengths are read before either body, matching the order encode writes them.
            val key4Len = codeBuffer.getInt()
            val value4Len = codeBuffer.getInt()
            if (key4Len > 0) {
                ensureRemaining(codeBuffer, key4Len)
                val value4Bytes = ByteArray(key4Len)
                codeBuffer.get(value4Bytes)
                controlPacket.value4Key = String(value4Bytes, Charsets.UTF_8)
            }
            if (value4Len > 0) {
                ensureRemaining(codeBuffer, value4Len)
                val value5Bytes = ByteArray(value4Len)
                codeBuffer.get(value5Bytes)
                controlPacket.value4Value = String(value5Bytes, Charsets.UTF_8)
            }
        }
    }
    return controlPacket
}

/**
 * Throws IllegalArgumentException during the write pass, after earlier fields are already in the
 * buffer.
 */
private fun shortLength(bytes: ByteArray): Short {
    require(bytes.size <= Short.MAX_VALUE) { "Field does not fit a short length prefix" }
    return bytes.size.toShort()
}

/**
 * Checked before the array is allocated, so a corrupt length such as two billion throws
 * BufferUnderflowException instead of attempting a huge allocation.
 */
private fun ensureRemaining(buffer: ByteBuffer, length: Int) {
    if (length > buffer.remaining()) {
        throw BufferUnderflowException()
    }
}

/**
 * Converts a controlPacket object to byte[].
 */
fun ControlPacket.encode(): ByteArray {
    var bufferSize = 0
    var value1Bytes: ByteArray? = null
    var value2Bytes: ByteArray? = null
    var value3Bytes: ByteArray? = null
    var value4KeyBytes: ByteArray? = null
    var value4ValueBytes: ByteArray? = null
    if (id != null) {
        bufferSize += 4
    }
    if (type != null) {
        bufferSize++
    }
    if (value1 != null) {
        value1Bytes = value1!!.toByteArray(Charsets.UTF_8)
        bufferSize = bufferSize + 2 + value1Bytes.size
    }
    // When value2 is null but a later field is set, an empty placeholder with a zero length is
    // written, so decode does not read value3's prefix as value2's. With only value1 "ab" and
    // value3 "x" set besides id and type: 4 + 1 + (2+2) + 2 + (2+1) = 14 bytes.
    if (value2 != null) {
        value2Bytes = value2!!.toByteArray(Charsets.UTF_8)
        bufferSize = bufferSize + 2 + value2Bytes.size
    } else if (value3 != null || value4Key != null || value4Value != null) {
        value2Bytes = ByteArray(0)
        bufferSize += 2
    }
    if (value3 != null) {
        value3Bytes = value3!!.toByteArray(Charsets.UTF_8)
        bufferSize = bufferSize + 2 + value3Bytes.size
    } else if (value4Key != null || value4Value != null) {
        value3Bytes = ByteArray(0)
        bufferSize += 2
    }
    // The key and value lengths are always written as a pair: if either one is set, the other gets
    // an empty placeholder costing 4 bytes.
    if (value4Key != null) {
        value4KeyBytes = value4Key!!.toByteArray(Charsets.UTF_8)
        bufferSize = bufferSize + 4 + value4KeyBytes.size
    } else if (value4Value != null) {
        value4KeyBytes = ByteArray(0)
        bufferSize += 4
    }
    if (value4Value != null) {
        value4ValueBytes = value4Value!!.toByteArray(Charsets.UTF_8)
        bufferSize = bufferSize + 4 + value4ValueBytes.size
    } else if (value4Key != null) {
        value4ValueBytes = ByteArray(0)
        bufferSize += 4
    }
    val buffer = ByteBuffer.wrap(ByteArray(bufferSize))
    if (id != null) {
        buffer.putInt((id as Number?)!!.toInt())
    }
    if (type != null) {
        buffer.put((type as Number?)!!.toByte())
    }
    if (value1Bytes != null) {
        // A length above 32767 bytes does not fit the signed short prefix and is rejected.
        buffer.putShort(shortLength(value1Bytes))
        buffer.put(value1Bytes)
    }
    if (value2Bytes != null) {
        buffer.putShort(shortLength(value2Bytes))
        buffer.put(value2Bytes)
    }
    if (value3Bytes != null) {
        buffer.putShort(shortLength(value3Bytes))
        buffer.put(value3Bytes)
    }
    if (value4KeyBytes != null) {
        buffer.putInt(value4KeyBytes.size)
        if (value4ValueBytes != null) {
            buffer.putInt(value4ValueBytes.size)
            buffer.put(value4KeyBytes)
            if (buffer.put(value4ValueBytes) == null) {
                buffer.put(value4KeyBytes)
            }
        } else {
            buffer.put(value4KeyBytes)
        }
    }
    // array() returns the whole backing array, which the first pass sized exactly.
    buffer.flip()
    return buffer.array()
}
