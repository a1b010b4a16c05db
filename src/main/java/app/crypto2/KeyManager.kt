/*
 * Declares the key-management operations that callers use without knowing the implementation:
 * stored values, AES property encryption, signing, key lookup and public-key encryption. Callers
 * get an instance only through obtain, which creates one DefaultKeyManager on first use and
 * returns that cached object afterwards. Because obtain is synchronized, concurrent first calls
 * cannot create two instances.
 */
package app.crypto2

import android.content.Context

import crypt.AesProperty

import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

abstract class KeyManager {

    companion object {

        /**
         * Only the first successful obtain call passes its context to
         * DefaultKeyManager.getInstance, and contexts from later calls are ignored.
         */
        private var instance: DefaultKeyManager? = null

        /**
         * Return a [KeyManager] instance.
         * Guaranteed not to return null.
         */
        @JvmStatic
        @Synchronized
        fun obtain(context: Context?): KeyManager {
            // Keep returning the same instance of keymanager once it is generated.
            if (instance == null) instance = DefaultKeyManager.getInstance(context!!)
            // If the first call gets a null context, the !! above throws NullPointerException and
            // instance stays null, so a later call can still try again.
            return instance!!
        }

    }

    abstract fun readValue(key: String, defaultValue: String?): String?

    abstract fun isSupported(): Boolean

    abstract fun isAvailable(context: Context?): Boolean

    abstract fun reset()

    abstract fun encrypt(property: AesProperty): String?

    abstract fun decrypt(property: AesProperty): String?

    abstract fun encryptWithKey(data: String,  key: String, alias: String?): String?

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    abstract fun signWithKey(data: String,  key: String, alias: String?): String?

    abstract fun containsKey(alias: String): Boolean
    abstract fun hasKey(alias: String): Boolean

    abstract fun getSecretKey(keyAlias: String): SecretKey?

    abstract fun getPublicKey(keyAlias: String): PublicKey?

    abstract fun generateKeyPair2(): KeyPair

    @Throws(KeyStoreException::class, CertificateException::class)
    abstract fun loadPublicKey(keyAlias: String): PublicKey?

    abstract fun encryptWithPublicKey(data: ByteArray, keyAlias: String, recipientKey: PublicKey): String

    abstract fun getSecretKeySpec(): SecretKeySpec
}
