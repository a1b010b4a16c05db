/*
 * Wraps a buffered stream as an image source that can also be read by file path. The first call to
 * file() drains the stream into a temporary file, and later source() calls reopen reads from that
 * file. All state is guarded by one lock. Once close() has run, every read method throws; close()
 * also closes any open stream and deletes the temporary file.
 */
package app.image.source

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class SourceImageSource(
    source: BufferedSource,
    override val fileSystem: FileSystem,
    override val metadata: ImageSource.Metadata?
) : ImageSource {

    private val lock = Any()

    /**
     * At least one of source and file is non-null while open; they are swapped by file() and
     * refilled by source().
     */
    private var source: BufferedSource? = source
    private var file: Path? = null
    private var closed = false

    private fun ensureOpen() {
        check(!closed) { "closed" }
    }

    override fun openSource(): BufferedSource {
        return source()
    }

    override fun close() {
        synchronized(lock) {
            closed = true
            source?.closeQuietly()
            file?.let { fileSystem.delete(it) }
        }
    }

    override fun file(): Path {
        synchronized(lock) {
            ensureOpen()

            val path = file
            if (path != null) return path

            // Copy the source into a temporary file so it can be read by path.
            val path2 = fileSystem.createTemporaryFile()
            // writeAll reads the stream to its end, so it cannot be reused. It is dropped on the
            // next line, and any later stream comes from the copy.
            fileSystem.sink(path2).buffer().use { it.writeAll(source!!) }

            source = null
            file = path2

            return path2
        }
    }

    override val cachedFile: Path?
        get() {
            synchronized(lock) {
                ensureOpen()
                return file
            }
        }

    override fun source(): BufferedSource {
        synchronized(lock) {
            ensureOpen()

            val source = source
            if (source != null) return source

            // Reached only after file() has cleared the stream, so file is set here.
            val source2 = fileSystem.source(file!!).buffer()
            this.source = source2
            return source2
        }
    }
}
