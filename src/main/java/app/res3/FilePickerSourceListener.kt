package app.res3

import app.files2.FileSource

/**
 * Takes a new list of file sources for the picker, e.g. when the host adds or removes a source
 * while the picker is open.
 */
interface FilePickerSourceListener {
    fun onFileSourcesUpdated(newFileSourceList: List<FileSource>)
}
