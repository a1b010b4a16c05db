package com.zoho.chat.image

import app.security.EncryptedFile
import app.fetch.ContainerFileFetcher
import em.e_2
import il.i_2
import java.io.FileInputStream
import pl.o_2
import pl.p_2
import pl.s_2

class EncryptedFileModelLoader : o_2<EncryptedFile, FileInputStream> {
    val encryptedDirName = "attachments-encrypted"
    override fun a(model: EncryptedFile, width: Int, height: Int, options: i_2): o_2.a_2<FileInputStream> {
        // The key wraps the model, so cache hits follow the model's identity.
        return o_2.a_2(e_2(model), ContainerFileFetcher(model))
    }

    // Only files lying under the encrypted attachments directory are handled.
    override fun b(model: EncryptedFile): Boolean {
        // The check is a substring match on the absolute path, so any path containing the
        // directory name matches, wherever it lies.
        return model.file.absolutePath.contains(encryptedDirName)
    }

    class EncryptedFileLoaderFactory : p_2<EncryptedFile, FileInputStream> {

        override fun e(multiFactory: s_2): o_2<EncryptedFile, FileInputStream> {
            return EncryptedFileModelLoader()
        }

        override fun d() {
            // No-op
        }

    }
}
