package app.voicerecord

import app.recycler.SourceListAdapter
import kotlin.reflect.KClass

/**
 * Accessor object for FilePickerFragment.fileSourceGridAdapter; get and set read and write the
 * fragment's lateinit property (get throws while it is unset; set takes no null).
 */
internal class FileSourceGridAdapterProperty(private val `this`: FilePickerFragment) {
    fun get(): SourceListAdapter? {
        return `this`.fileSourceGridAdapter
    }

    fun set(fileSourcesGridAdapter: SourceListAdapter) {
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
