/*
 * Exposes a user's applet list as LiveData taken from AppletsRepository and forwards single-applet
 * saves to its asynchronous save. getApplets and getAppletsSource return the same field, so
 * setApplets replaces what both return. setRepository changes where saves go but not the list
 * captured in init.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.account.CliqUser
import app.media4.Applet
import chat.sync.AppletsRepository

class AppletsViewModel(application: Application, currentUser: CliqUser?) : AndroidViewModel(application) {

    private var applets: LiveData<List<Applet>>? = null
    private var repository: AppletsRepository? = AppletsRepository(currentUser)

    init {
        applets = repository?.applets
    }


    fun saveApplet(zohoApplets: Applet) {
        repository?.saveAppletsAsync(zohoApplets)
    }

    fun getApplets(): LiveData<List<Applet>>? {
        return applets
    }
    fun getAppletsSource(): LiveData<List<Applet>>? {
        return applets
    }
    fun getRepository(): AppletsRepository? {
        return repository
    }
    fun setApplets(applets: LiveData<List<Applet>>?) {
        this.applets = applets
    }
    fun setRepository(repository: AppletsRepository?) {
        this.repository = repository
    }


}
