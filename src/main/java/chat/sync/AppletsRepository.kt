package chat.sync

import app.account.ChatApplication
import app.account.CliqUser
import app.concurrent.AppExecutors
import app.media2.AppletDao
import app.media4.Applet
import androidx.lifecycle.LiveData
import com.zoho.chat.database.CliqDataBase

class AppletsRepository {
    private val dao: AppletDao?
    val applets: LiveData<List<Applet>?>

    constructor(currentUser: CliqUser?) {
        val context = ChatApplication.getAppContext()
        val appletDao = CliqDataBase.factory.getDatabase(context, currentUser).attachmentDao
        dao = appletDao
        applets = appletDao.observeAll()
    }

    fun saveAppletsAsync(zohoApplets: Applet) {
        val appExecutors = AppExecutors.getInstance()
        // Skipped silently when the executor or its lock is null.
        appExecutors?.lock?.execute { dao?.insert(zohoApplets) }
    }

    fun hasApplet(appletId: String?): Boolean {
        // Runs synchronously on the caller's thread; false when the lookup returns no row.
        return dao?.findByPhotoId(appletId) != null
    }
}
