/*
 * Implements KeyManager by passing each operation to helpers: key store lookups go to
 * KeyStoreHelper, public-key payload work goes to PayloadCrypt, and AES work goes to AesCrypt with
 * keys resolved by CryptUtils.toSecretKey. The companion object holds one instance and an
 * application Context. getInstance stores that Context only on its first call, and reset() and
 * isSupported() read it from there, so getInstance must run before either of them. The two
 * AesProperty methods catch every exception and return null, so callers see a failure only as a
 * null result.
 */
package app.crypto2

import android.content.Context
import android.provider.Settings

import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

import crypt.AesCrypt
import crypt.AesProperty
import crypt.CryptTypes
import crypt.KeyPairFactory

import securityutils.CryptUtils
import securityutils.KeyStoreHelper
import securityutils.RootDetector

import keyreset.KeyResetListener
import keyreset.KeyResetTask

import payload.CipherPayload
import payload.PayloadCrypt

class SecurityCrypt : KeyManager(){
    /**
     * Uses the default payload type in ENCRYPT_MODE for the given entity; the caller gets the
     * toString() of whatever PayloadCrypt.encrypt returns.
     */
    override fun encryptWithPublicKey(payload: ByteArray, entityID: String, publicKey: PublicKey): String {
        return PayloadCrypt().encrypt(payload, entityID, CryptTypes.PayloadType.DEFAULT_PAYLOAD_ENCRYPTION, Cipher.ENCRYPT_MODE, publicKey).toString()
    }

    @Throws(KeyStoreException::class, CertificateException::class)
    override fun loadPublicKey(keyAlias: String): PublicKey? {
        return KeyStoreHelper.loadPublicKey(keyAlias)
    }

    override fun generateKeyPair2(): KeyPair {
        return KeyPairFactory.generateKeyPair()
    }

    /**
     * Builds a new AES key from CryptUtils.randomBytes on each call and keeps no copy of it.
     */
    override fun getSecretKeySpec(): SecretKeySpec {
        return SecretKeySpec(CryptUtils.randomBytes(),"AES")
    }

    override fun isAvailable(context: Context?): Boolean {
        return RootDetector.isRooted() || RootDetector.isEmulator()
    }

    override fun encryptWithKey(cipherText: String, privateKey: String, entityId: String?): String? {
        return PayloadCrypt().decrypt(CipherPayload(cipherText), entityId, CryptUtils.toPrivateKey(privateKey))
    }

    override fun decrypt(aesProperty: AesProperty): String? {
        try {
            val iv = aesProperty.iv ?: CryptUtils.randomBytes()
            val decryptedText = CryptUtils.toSecretKey(aesProperty.keyType)?.let { key ->
                AesCrypt.encrypt(key, iv, aesProperty.text.toByteArray(StandardCharsets.UTF_8))
            }
            if (decryptedText != null) {
                return CryptUtils.encode(decryptedText)
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun isSupported(): Boolean {
        // Returns true only when the ADB setting reads 1; a missing setting counts as 0.
        return Settings.Secure.getInt(context?.contentResolver,Settings.Global.ADB_ENABLED, 0)==1
    }

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * An unknown alias yields null; otherwise PayloadCrypt decrypts the wrapped payload with the
     * key store's private key for that alias.
     */
    override fun signWithKey(cipherText: String, keyAlias: String, entityId: String?): String? {
        val cipherPayload = CipherPayload(cipherText)
        return if (KeyStoreHelper.containsAlias(keyAlias)) {
            PayloadCrypt().decrypt(cipherPayload, entityId, KeyStoreHelper.getPrivateKey(keyAlias))
        } else null
    }


    override fun hasKey(keyAlias: String): Boolean {
        return KeyStoreHelper.containsAlias(keyAlias)
    }
    companion object{
        /**
         * Public mutable singleton state: instance is the shared object and context is the Context
         * from the first getInstance call, which stays null until getInstance has run.
         */
        var instance: SecurityCrypt? = null
        var context: Context? =null
        @Synchronized
        fun getInstance(appContext: Context): SecurityCrypt {
            // Later calls return the existing instance and ignore their appContext argument.
            if (instance == null) {
                instance = SecurityCrypt()
                context = appContext
            }
            return instance!!
        }
    }
    override fun reset() {
        // Passes the stored context, which is null if getInstance never ran, to KeyResetTask
        // together with a new CryptListener.
        KeyResetTask().start(context, CryptListener())
    }

    override fun readValue(
        keyString: String,
        salt: String?
    ): String? {
        // A null result from readBytes gives null; otherwise the bytes are encoded with
        // CryptUtils.encode.
        return CryptUtils.readBytes(keyString, salt)?.let {
            CryptUtils.encode(it)
        }
    }

    override fun encrypt(aesProperty: AesProperty): String? {
        try {
            val key = CryptUtils.toSecretKey(aesProperty.keyType)
            // The decoded text starts with the IV. Its first IV_LENGTH bytes are copied out, and
            // the whole decoded array is also passed on. Decoded data shorter than IV_LENGTH makes
            // get throw BufferUnderflowException, so the method returns null.
            val iv = CryptUtils.decode(aesProperty.text)
            val ivBuffer = ByteBuffer.wrap(iv)
            val ivByteArray = ByteArray(CryptUtils.IV_LENGTH)
            ivBuffer.get(ivByteArray, 0, CryptUtils.IV_LENGTH)
            val encryptedText = key?.let {
                AesCrypt.decrypt(it, ivByteArray, iv, CryptTypes.AesType.AES_DATA_ENCRYPTOR)
            }
            if (encryptedText != null) {
                // Converts the bytes with the platform default charset, which is UTF-8 on Android.
                return String(encryptedText)
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun isContainsURL(url: String): Boolean {
        val domainList = emptyList<String>()
        val subDomainList = emptyList<String>()
        return try {
            // A malformed URL throws inside the try and gives false, and a URL with any protocol
            // other than https is rejected.
            val parsedUrl = URL(url)
            if (parsedUrl.protocol != "https") {
                return false
            }
            // Each host is formed as sub.domain, so sub "api" and domain "example.com" give
            // "api.example.com". The URL's host must match one of these hosts exactly.
            val baseSet = HashSet<String>()
            for (domain in domainList) {
                for (sub in subDomainList) {
                    baseSet.add("$sub.$domain")
                }
            }
            baseSet.contains(parsedUrl.host)
        } catch (e: Exception) {
            false
        }
    }

    override fun getPublicKey(keyAlias: String): PublicKey? {
        return KeyStoreHelper.getPublicKey(keyAlias)
    }

    override fun getSecretKey(keyAlias: String):SecretKey? {
        return KeyStoreHelper.getSecretKey(keyAlias)
    }

    class CryptListener: KeyResetListener{
        override fun onComplete() {
        }

        override fun onError() {
        }

    }
}
