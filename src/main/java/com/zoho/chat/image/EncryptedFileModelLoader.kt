/*
 * Lets Glide read encrypted attachment files as FileInputStream. The factory creates the loader,
 * handles filters models by path, and buildLoadData pairs a cache key with a ContainerFileFetcher
 * for the model.
 */
package com.zoho.chat.image

import app.security.EncryptedFile
import app.fetch.ContainerFileFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.FileInputStream

class EncryptedFileModelLoader : ModelLoader<EncryptedFile, FileInputStream> {
    val encryptedDirName = "attachments-encrypted"
    override fun buildLoadData(model: EncryptedFile, width: Int, height: Int, options: Options): ModelLoader.LoadData<FileInputStream> {
        // ObjectKey compares through the model's equals and hashCode, so cache hits depend on how
        // EncryptedFile compares.
        return ModelLoader.LoadData(ObjectKey(model), ContainerFileFetcher(model))
    }

    // Only files lying under the encrypted attachments directory are handled.
    override fun handles(model: EncryptedFile): Boolean {
        // This is a plain substring test: /x/attachments-encrypted/a.jpg and
        // /x/attachments-encrypted-old/a.jpg both match, while /x/attachments/a.jpg does not.
        return model.file.absolutePath.contains(encryptedDirName)
    }

    class EncryptedFileLoaderFactory : ModelLoaderFactory<EncryptedFile, FileInputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<EncryptedFile, FileInputStream> {
            // The loader holds only a constant, so building a fresh one each time costs no shared
            // state.
            return EncryptedFileModelLoader()
        }

        override fun teardown() {
            // No-op
        }

    }
}
