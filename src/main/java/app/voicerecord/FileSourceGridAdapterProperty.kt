package app.voicerecord

import app.voicerecord.views.adapters.FileSourcesGridAdapter
import kotlin.reflect.KClass

/**
 * Accessor object for FilePickerFragment.fileSourceGridAdapter; get and set read and write the
 * fragment's field directly, with null allowed both ways.
 */
internal class FileSourceGridAdapterProperty(private val `this`: FilePickerFragment) {
    fun get(): FileSourcesGridAdapter? {
        return `this`.fileSourceGridAdapter
    }

    fun set(fileSourcesGridAdapter: FileSourcesGridAdapter?) {
        `this`.fileSourceGridAdapter = fileSourcesGridAdapter
    }

    val name: String
        get() = "fileSourceGridAdapter"

    /**
     * A JVM getter descriptor string, which names a package different from this file's.
     */
    val signature: String
        get() = "getFileSourceGridAdapter()Lcom/vtouch/filepicker/views/adapters/FileSourcesGridAdapter;"

    val owner: KClass<*>
        get() = FilePickerFragment::class
}
