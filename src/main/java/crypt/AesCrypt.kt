package crypt

import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import y70.CryptoException
import z70.Base64Codec
import z70.ErrorLogger

/**
 * Helpers for AES in GCM mode. Encrypted output is laid out as the IV, then the ciphertext with
 * its tag.
 */
object AesCrypt {
    /**
     * Tag length in bits. GCM appends 16 bytes of tag to every ciphertext.
     */
    const val tagBits = 128

    // Returns b followed by a.
    fun concat(a: ByteArray, b: ByteArray): ByteArray {
        // The output order is the reverse of the argument order: b comes first, so
        // concat(cipherText, iv) yields iv + cipherText.
        val c = ByteBuffer.allocate(b.size + a.size)
        c.put(b)
        c.put(a)
        return c.array()
    }

    fun decryptString(
        cipherText: String,
        key: SecretKey,
        algorithmProperties: BottomViewHandler.ZennonixConfig,
    ): String? {

        // Extract iv.
        val decoded = Base64Codec.decode(cipherText)
        // The input must start with ivSize bytes of IV. A shorter input makes this read throw
        // BufferUnderflowException, which is not caught here.
        val encData = ByteBuffer.wrap(decoded)
        val iv = ByteArray(algorithmProperties.ivSize)
        encData[iv, 0, algorithmProperties.ivSize]
        // The whole decoded buffer is passed on, and decryptGcm skips the leading IV itself.
        val encodedString = decryptGcm(key, iv, decoded, algorithmProperties)
        if (encodedString != null) {
            // The plaintext comes back Base64-encoded, not as decoded text.
            return Base64Codec.encode(encodedString)
        }
        return null
    }

    fun decryptGcm(
        key: SecretKey,
        iv: ByteArray?,
        encData: ByteArray,
        algorithmProperties: BottomViewHandler.ZennonixConfig,
    ): ByteArray? {
        // Any failure, including a tag mismatch on altered or wrongly keyed input, yields null
        // instead of an exception.
        try {
            val gcmSpec = GCMParameterSpec(algorithmProperties.authenticationTag, iv)
            val cipher = Cipher.getInstance(
                "AES/" + algorithmProperties.encMode + "/NoPadding"
            )
            // For example, with ivSize 12 and 60 decoded bytes, 48 bytes go to the cipher. The
            // last 16 of those are the tag when authenticationTag is 128.
            cipher.init(Cipher.DECRYPT_MODE, key, gcmSpec)
            // Ignore iv The Encrypted text length is the message length minus iv length
            return cipher.doFinal(encData, algorithmProperties.ivSize, encData.size - algorithmProperties.ivSize)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * AESGCM algorithms use fixed TAG_BIT_SIZE = 128
     *
     * @param keyBytes the symmetric key for use in decryption
     * @param theIV the initialization vector used to encrypt the text
     * @param theAlgoTriple the mode string and algorithm; AES_DEFAULT when null
     * @param textBytes the text to be decrypted
     * @return the decrypted byte array
     */
    @Throws(CryptoException::class)
    fun decryptBytes(keyBytes: ByteArray?, theIV: ByteArray?,
                     theAlgoTriple: BottomViewHandler.AttendeeObjectLimit?, textBytes: ByteArray?): ByteArray {
        try {
            var algorithmTriple = theAlgoTriple
            // A null triple falls back to AES_DEFAULT. The tag length stays 128 bits whatever
            // triple is used.
            if (algorithmTriple == null) algorithmTriple = BottomViewHandler.AttendeeObjectLimit.AES_DEFAULT
            val modeString = algorithmTriple.mode
            val algorithm = algorithmTriple.algorithm
            val keySpec: SecretKey = SecretKeySpec(keyBytes, algorithm)
            val spec = GCMParameterSpec(tagBits, theIV)
            val cipher = Cipher.getInstance(algorithm + "/" + modeString + "/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, spec)
            return cipher.doFinal(textBytes)
        } catch (e: Exception) {
            // Every failure, including authentication failure, surfaces as WMS_SEC_206 and carries
            // only the cause's message.
            throw CryptoException(CryptoException.ErrorCode.WMS_SEC_206, e.message)
        }
    }

    /**
     * AESGCM algorithms use fixed TAG_BIT_SIZE = 128
     *
     * @param secretKeySpec the symmetric key for use in encryption
     * @param theIV the initialization vector used to encrypt the text
     * @param textBytes byte array to be encrypted
     * @return the iv followed by the encrypted byte array
     */
    fun encryptData(secretKeySpec: SecretKey, theIV: ByteArray, textBytes: ByteArray?): ByteArray? {
        try {
            // A null cipher yields null here. GCM requires that an IV never be reused with the
            // same key.
            val encBytes = createGcmCipher(secretKeySpec, Cipher.ENCRYPT_MODE,
                theIV)?.doFinal(textBytes)

            // Send concat of iv + encryption byte array
            if (encBytes != null) { return concat(encBytes, theIV) }
        } catch (ex: Exception) {
        }
        // Reached when cipher creation or doFinal fails, since every exception is swallowed.
        return null
    }

    /**
     * AESGCM algorithms use fixed TAG_BIT_SIZE = 128
     *
     * @param key the default symmetric key for use in encryption
     * @param iv the initialization vector used to encrypt the text
     * @param bytes byte array to be encrypted
     * @return the iv followed by the encrypted byte array
     */
    fun encryptBytes(key: ByteArray, iv: ByteArray, bytes: ByteArray?): ByteArray? {
        try {
            // SecretKeySpec throws on a null or empty key, and that failure ends as null here.
            return encryptData(SecretKeySpec(key, "AES"), iv, bytes)
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * AESGCM algorithms use fixed TAG_BIT_SIZE = 128
     *
     * @param secretKeySpec the default symmetric key for use in encryption
     * @param mode Must be one of ENCRYPT_MODE, DECRYPT_MODE, WRAP_MODE or UNWRAP_MODE
     * @param iv the initialization vector used to encrypt the text
     * @return the Cipher typed instance GCM with NO-Padding initialized with the key and iv
     */
    fun createGcmCipher(secretKeySpec: SecretKey, mode: Int, iv: ByteArray): Cipher? {
        var cipher: Cipher? = null
        try {
            // The transformation is fixed to AES/GCM here, while decryptGcm and decryptBytes take
            // the mode from their arguments.
            cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val parameterSpec = GCMParameterSpec(tagBits, iv) // 128 bit auth tag length
            cipher?.init(mode, secretKeySpec, parameterSpec)
        } catch (ignored: NoSuchPaddingException) {
            ErrorLogger.e(ignored.localizedMessage)
        } catch (ignored: NoSuchAlgorithmException) {
            ErrorLogger.e(ignored.localizedMessage)
        } catch (ignored: InvalidAlgorithmParameterException) {
            ErrorLogger.e(ignored.localizedMessage)
        } catch (ignored: InvalidKeyException) {
            ErrorLogger.e(ignored.localizedMessage)
        }
        // Null only when getInstance fails. Exceptions not caught above, such as
        // IllegalArgumentException, reach the caller.
        return cipher
    }
}
