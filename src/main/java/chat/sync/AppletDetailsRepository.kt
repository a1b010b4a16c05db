package chat.sync

import app.account.ChatApplication
import app.account.CliqUser
import app.concurrent.AppExecutors
import app.media2.AppletDetailsDao
import app.media4.AppletDetails
import androidx.lifecycle.LiveData
import com.zoho.chat.database.CliqDataBase

class AppletDetailsRepository(currentUser: CliqUser?, appletId: String) {
    private val dao: AppletDetailsDao
    val details: LiveData<AppletDetails>

    init {
        val context = ChatApplication.getAppContext()
        dao = CliqDataBase.factory.getDatabase(context, currentUser).syncDao
        // Bound once to the appletId given at construction; it cannot be switched later.
        details = dao.observeByAppletId(appletId)
    }

    fun saveDetailsAsync(zohoAppletDetails: AppletDetails) {
        val appExecutors = AppExecutors.getInstance()
        // The insert runs on the executor and is skipped when it or its lock is null.
        appExecutors?.lock?.execute { dao.insert(zohoAppletDetails) }
    }
}
