/*
 * Pairs master key bytes with a fingerprint string and overrides equality and hashing so two
 * instances with the same key contents and fingerprint are equal, which the generated data-class
 * versions would not give for a ByteArray field.
 */
package app.crypto

import java.util.Arrays

data class MasterKeyResult(val masterKey: ByteArray, val fingerPrint: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MasterKeyResult
        if (!Arrays.equals(masterKey, other.masterKey)) return false
        if (fingerPrint != other.fingerPrint) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * Arrays.hashCode(masterKey) + fingerPrint.hashCode()
    }

    override fun toString(): String {
        // The string form omits the bytes of the master key.
        return "MasterKeyResult(masterKey=<${masterKey.size} bytes>, fingerPrint=$fingerPrint)"
    }
}
