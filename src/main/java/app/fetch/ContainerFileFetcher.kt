/*
 * Supplies Glide with a FileInputStream for a container's file, read through EncryptedFileStore.
 * loadData opens the stream, keeps it in stream and hands it to the callback, and cleanup or
 * cancel closes the stream last kept.
 */
package app.fetch

import app.security.EncryptedFile
import app.security.EncryptedFileStore
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.FileInputStream

/**
 * Glide data fetcher that opens a [FileInputStream] for the file of the given container.
 */
class ContainerFileFetcher(val container: EncryptedFile) : DataFetcher<FileInputStream> {

    var stream: FileInputStream? = null

    override fun getDataClass(): Class<FileInputStream> = FileInputStream::class.java

    override fun cleanup() {
        stream?.close()
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in FileInputStream>) {
        System.currentTimeMillis()
        // The stream is opened synchronously, and an exception from opening propagates out of
        // loadData instead of reaching the callback.
        val tempFile = EncryptedFileStore.openEncryptedFile(container.file).openFileInput()
        stream = tempFile
        callback.onDataReady(tempFile)
    }

    override fun cancel() {
        stream?.close()
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
