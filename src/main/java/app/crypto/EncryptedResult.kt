/*
 * Holds an IV with the ciphertext it belongs to, and compares, hashes and prints both by array
 * content, since a data class alone would compare ByteArray fields by reference.
 */
package app.crypto

import java.util.Arrays

data class EncryptedResult(val iv: ByteArray, val encryptedData: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EncryptedResult
        if (!Arrays.equals(iv, other.iv)) return false
        if (!Arrays.equals(encryptedData, other.encryptedData)) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * Arrays.hashCode(iv) + Arrays.hashCode(encryptedData)
    }

    override fun toString(): String {
        return "EncryptedResult(iv=${Arrays.toString(iv)}, encryptedData=${Arrays.toString(encryptedData)})"
    }
}
