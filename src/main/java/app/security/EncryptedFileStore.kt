/*
 * Reads and writes app files through androidx EncryptedFile, keyed by one keystore master key that
 * is created on first use. openEncryptedFile builds the encrypted handle, and saveThumbnail uses
 * it to store a frame taken from a media file in the attachment cache. Both need ChatSdk.context
 * to be set when they are called.
 */
package app.security

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import app.account.CliqUser
import app.chatsdk.ChatSdk
import androidx.security.crypto.EncryptedFile as CryptoFile
import androidx.security.crypto.MasterKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import o00.AttachmentStorage

object EncryptedFileStore {

    /**
     * Built once on first access, so the keystore lookup happens lazily and later calls reuse the
     * same key.
     */
    private val masterKey: MasterKey by lazy {
        createMasterKey()
    }

    private fun createMasterKey(): MasterKey {
        // The alias is fixed, so every run gets the same AES-256-GCM keystore key instead of a new
        // one, and no user authentication is needed to use it.
        val keystoreAlias = "_androidx_security_master_key_"

        val builder = MasterKey.Builder(ChatSdk.context!!, keystoreAlias)
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        builder.setUserAuthenticationRequired(false)
        return builder.build()
    }

    fun getLazyMasterKey(): MasterKey {
        return masterKey
    }

    fun wrapFile(encryptedFile: File): EncryptedFile {
        return EncryptedFile(encryptedFile)
    }

    /**
     * Each call builds a new handle over the file using AES256_GCM_HKDF_4KB streaming encryption;
     * the keystore or crypto setup can throw GeneralSecurityException.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun openEncryptedFile(file: File): CryptoFile {
        return CryptoFile.Builder(
            ChatSdk.context!!,
            file,
            getLazyMasterKey(),
            CryptoFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
    }


    /**
     * Grabs the frame nearest time 0, encodes it as PNG when mime ends in png or as JPEG at
     * quality 100 otherwise, and writes it encrypted to the cached file named "thumb_" +
     * storedFileName. Any failure, including a null frame, is logged and swallowed, so callers get
     * no error.
     */
    fun saveThumbnail(
        f: File,
        mime: String,
        cliqUser: CliqUser,
        chatId: String,
        uri: String,
        storedFileName: String
    ) {
        var outputStream: FileOutputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            val bitmap = try {
                mediaMetadataRetriever.setDataSource(ChatSdk.context!!, Uri.fromFile(f))
                mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
            } finally {
                mediaMetadataRetriever.release()
            }

            byteArrayOutputStream = ByteArrayOutputStream()
            if (mime.endsWith("png"))
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            else
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val attachFile = AttachmentStorage.INSTANCE.fileCache.getDownloadFile(
                cliqUser,
                chatId,
                uri,
                "thumb_" + storedFileName
            )
            // androidx EncryptedFile refuses to open output over a file that already exists, so
            // any earlier thumbnail is removed first.
            if (attachFile.exists())
                attachFile.delete()
            outputStream = openEncryptedFile(attachFile)
                .openFileOutput()
            outputStream!!.write(byteArray)
        } catch (e: Exception) {
            Log.e("EncryptedFileStore", "Unable to save thumbnail", e)
        } finally {
            try {
                if (byteArrayOutputStream != null)
                    byteArrayOutputStream.close()
            } catch (e: IOException) {
                Log.getStackTraceString(e)
            }

            try {
                outputStream?.close()
            } catch (e: IOException) {
                Log.getStackTraceString(e)
            }
        }
    }

    fun isEncryptionEnabled() : Boolean {
        // Reads the encryption flag from the SDK's current security features.
        return ChatSdk.securityFeatures.encryptionEnabled
    }
}
