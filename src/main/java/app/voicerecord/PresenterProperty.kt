/*
 * Wraps one FilePickerFragment so its presenter can be read and replaced through get and set, and
 * exposes the property's name, a getter signature string and the owning class.
 */
package app.voicerecord

import android.net.Uri
import app.res3.FilePickerContract
import kotlin.reflect.KClass

internal class PresenterProperty(private val `this`: FilePickerFragment) {
    fun get(): FilePickerContract.Presenter<Uri> {
        return `this`.presenter
    }

    fun set(presenter: FilePickerContract.Presenter<Uri>) {
        `this`.presenter = presenter
    }

    val name: String
        get() = "presenter"
    val signature: String
        get() = "getPresenter()Lcom/vtouch/filepicker/FilePickerContract\$Presenter;"

    val owner: KClass<*>
        get() = FilePickerFragment::class
}
