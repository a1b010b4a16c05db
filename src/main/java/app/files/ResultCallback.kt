/*
 * Receives a use case's lifecycle events; every method has an empty default, so implementers
 * override only what they need.
 */
package app.files

import app.files2.FileInfo

interface ResultCallback<in T> {
    fun onStarted (){}
    fun onItemSelected(currentSelectedItems: T, position: Int){}
    fun onCompletionWithFileInfo(selectedFiles: List<FileInfo>, items: List<FileInfo>? = null){}
    fun onProgress(current: Int, total: Int, info: T? = null, fileInfo: FileInfo? = null){}
    fun onError(error: ErrorObj){}
    fun onSuccess(data: T){}
}
