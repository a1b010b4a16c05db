package encryption

import app.crypto.EncryptedResult
import app.crypto.MasterKeyResult
import exceptions.EncryptionException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.params.HKDFParameters

class EndToEndEncryptionHelper(
    val localId: Int,
    val remoteId: Int,
    val ratchetIntervalMs: Long
) {
    var currentRatchet: Int = 0
        private set
    private var encryptionKey: ByteArray? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var ratchetJob: Job? = null
    private val ratchetKeys = ConcurrentHashMap<Int, ByteArray>()
    private val pendingRatchets = ConcurrentHashMap<Int, Deferred<ByteArray>>()

    /**
     * Decrypts the given data with the given ratchet number.
     * Moves the ratchet forward when a newer ratchet number is given.
     */
    suspend fun decrypt(encryptedData: ByteArray, iv: ByteArray, ratchet: Int) = withContext(Dispatchers.IO) {
        // Switching key used to decrypt
        val (ratchetSnapshot, keySnapshot) = synchronized(this@EndToEndEncryptionHelper) { currentRatchet to encryptionKey }
        val key = when {
            // Already on this ratchet, use the current key
            ratchet == ratchetSnapshot -> keySnapshot
            // The key is ready to use
            ratchetKeys.containsKey(ratchet) -> ratchetKeys[ratchet]
            // The key is not ready to use, and a deferred ratchet is present
            pendingRatchets.containsKey(ratchet) -> pendingRatchets[ratchet]?.await()
            // We've somehow gone back to an older ratchet ID; lets just skip it
            ratchet <= currentRatchet -> null
            // Lets move the ratchet to the current number
            else -> ratchetCurrentKey(ratchet)
        } ?: throw IllegalStateException("No key found for ratchet $ratchet")

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(key, "AES")
        val gcmSpec = GCMParameterSpec(128, iv) // 128-bit authentication tag

        cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec)
        cipher.doFinal(encryptedData)
    }

    /**
     * Cancel the ratchet job, clear the cached keys and reset the encryptionKey and currentRatchet
     */
    fun reset() {
        ratchetJob?.cancel()
        ratchetJob = null
        pendingRatchets.clear()
        ratchetKeys.clear()
        encryptionKey = null
        currentRatchet = 0
    }

    /**
     * Derive session key (16 bytes for AES-128)
     */
    suspend fun deriveSessionKey(masterKey: ByteArray, info: String): ByteArray {
        return withContext(Dispatchers.IO) {
        val hkdf = HKDFBytesGenerator(SHA256Digest())
        val params = HKDFParameters(masterKey, null, info.toByteArray())
        hkdf.init(params)

        // 16 bytes for AES-128
        val keyBytes = ByteArray(16)
        hkdf.generateBytes(keyBytes, 0, keyBytes.size)

            keyBytes
        }
    }

    /**
     * Encrypt given plainText and return the EncryptedResult
     */
    suspend fun encrypt(plainText: ByteArray): EncryptedResult {
        return withContext(Dispatchers.IO) {
        val iv = generateRandomBytes(12)
        val key = encryptionKey ?: throw IllegalStateException("encryptionKey must be initialized")

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(key, "AES")
        val gcmSpec = GCMParameterSpec(128, iv) // 128-bit authentication tag

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec)

            val cipherText = cipher.doFinal(plainText)

            EncryptedResult(iv, cipherText)
        }
    }

    /**
     * Generate a random AES key and fingerprint
     */
    suspend fun generateMasterKeyAndFingerPrint(): MasterKeyResult {
        return withContext(Dispatchers.IO) {
            val masterKeyBytes = KeyGenerator.getInstance("AES").apply {
                init(128)
            }.generateKey().encoded

            val digest = MessageDigest.getInstance("SHA-256")
            val fingerprint = digest.digest(masterKeyBytes)

            val fpString = fingerprint.joinToString(":") { "%02X".format(it) }

            MasterKeyResult(
                masterKey = masterKeyBytes,
                fingerPrint = "fingerprint:sha-256 $fpString"
            )
        }
    }

    /**
     * Generate random bytes
     */
    fun generateRandomBytes(length: Int): ByteArray {
        val bytes = ByteArray(length)
        SecureRandom().nextBytes(bytes)
        return bytes
    }

    /**
     * Launch a periodic ratchet coroutine
     */
    fun initRatchet() {
        if (ratchetJob == null && ratchetIntervalMs > 0) {
            ratchetJob = scope.launch {
                while (true) {
                    delay(ratchetIntervalMs)
                    ratchetCurrentKey(currentRatchet + 1)
                }
            }
        }
    }

    /**
     * Initialize the encryption keys
     */
    suspend fun initializeEncryption(
        masterKey: ByteArray
    ) {
        val keyString = "ZVP_${localId}_${remoteId}"
        // Generate session key
        encryptionKey = deriveSessionKey(masterKey, keyString)

        // Start ratcheting
        initRatchet()
    }

    /**
     * Move to the new ratchetNr
     * Updates currentRatchet and encryptionKey
     */
    suspend fun ratchetCurrentKey(ratchetNr: Int): ByteArray {
        return withContext(Dispatchers.IO) {
            val ratchetJob: Deferred<ByteArray>? = synchronized(pendingRatchets) {
                pendingRatchets[ratchetNr] ?: async {
                    var newKey = encryptionKey ?: throw EncryptionException("encryptionKey must be initialized")
                    var currentRatchetTemp = currentRatchet

                    try {
                        while (currentRatchetTemp < ratchetNr) {
                            val currentCopy = currentRatchetTemp
                            ratchetKeys[currentCopy] = newKey
                            newKey = deriveSessionKey(newKey, "ZVP Ratchet 1.0")
                            // Remove the used key after 5 seconds
                            scope.launch {
                                delay(5000)
                                ratchetKeys.remove(currentCopy)
                            }

                            currentRatchetTemp++
                        }

                        // Update to the newest keys and ratchet
                        synchronized(this@EndToEndEncryptionHelper) {
                            if (ratchetNr > currentRatchet) {
                                encryptionKey = newKey
                                currentRatchet = ratchetNr
                            }
                        }

                        newKey
                    } finally {
                        pendingRatchets.remove(ratchetNr)
                    }
                }.also { pendingRatchets[ratchetNr] = it }
            }
            ratchetJob?.await() ?: throw EncryptionException("Deferred job for ratchet $ratchetNr is null")
        }
    }
}
