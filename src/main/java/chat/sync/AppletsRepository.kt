/*
 * Exposes all applets of a user's database as LiveData and saves applets on a background executor.
 * Lookups by id run synchronously.
 */
package chat.sync

import app.account.ChatApplication
import app.account.CliqUser
import app.files.AppExecutors
import app.media2.AppletDao
import app.media4.Applet
import androidx.lifecycle.LiveData
import com.zoho.chat.database.CliqDataBase

class AppletsRepository {
    private val dao: AppletDao?
    val applets: LiveData<List<Applet>>

    constructor(currentUser: CliqUser?) {
        val context = ChatApplication.getAppContext()
        // The DAO returned by getAttachmentDao is used as the applet DAO for both observing and
        // writing.
        val appletDao = CliqDataBase.getDatabase(context, currentUser).getAttachmentDao()
        dao = appletDao
        applets = appletDao.observeAll()
    }

    fun saveAppletsAsync(zohoApplets: Applet) {
        AppExecutors.execute { dao?.insert(zohoApplets) }
    }

    /**
     * Runs its query on the calling thread; a null dao or a missing row gives false.
     */
    fun hasApplet(appletId: String?): Boolean {
        return dao?.findByPhotoId(appletId) != null
    }
}
