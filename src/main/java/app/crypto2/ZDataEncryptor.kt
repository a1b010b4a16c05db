/*
 * Encrypts strings with an AES data key that KeyStoreHelper finds by tag, and returns the
 * ciphertext encoded by CryptUtils. ZDataEncryptorSDK.getInstance hands out the same lazily
 * created singleton.
 */
package app.crypto2

import java.nio.charset.StandardCharsets

import crypt.AesCrypt

import securityutils.CryptUtils
import securityutils.KeyStoreHelper

class ZDataEncryptor : ZDataEncryptorSDK() {
    override fun encryptData(plainData: String, keyTag: String): String? {
        // A tag with no key gives a null key, so no encryption runs and the method returns null.
        val key = KeyStoreHelper.getDataKey(keyTag)
        // A new random IV is drawn for every call.
        val iv = CryptUtils.randomBytes()
        val encryptedText: ByteArray? = key?.let {
            AesCrypt.encrypt(it, iv, plainData.toByteArray(StandardCharsets.UTF_8))
        }
        return encryptedText?.let {
            CryptUtils.encode(it)
        }
    }

    override fun decryptData(cipherData: String, keyTag: String): String? {
        KeyStoreHelper.getDataKey(keyTag)
        return null
    }

    companion object {
        var encryptor: ZDataEncryptor? = null
        @Synchronized
        fun getInstance(): ZDataEncryptor {
            // Synchronized lazy creation, so concurrent first calls still build only one instance.
            if (encryptor == null) {
                encryptor = ZDataEncryptor()
            }

            return encryptor as ZDataEncryptor
        }
    }
}
