/*
 * Gives the details of one applet for a user's database as observable LiveData, and writes new
 * details off the calling thread through the same DAO.
 */
package chat.sync

import app.account.ChatApplication
import app.account.CliqUser
import app.files.AppExecutors
import app.media2.AppletDetailsDao
import app.media4.AppletDetails
import androidx.lifecycle.LiveData
import com.zoho.chat.database.CliqDataBase

class AppletDetailsRepository(currentUser: CliqUser?, appletId: String) {
    private val dao: AppletDetailsDao
    val details: LiveData<AppletDetails>

    init {
        val context = ChatApplication.getAppContext()
        dao = CliqDataBase.getDatabase(context, currentUser).getSyncDao()
        // Bound once to the appletId passed at construction; a different applet needs a new
        // repository.
        details = dao.observeByAppletId(appletId)
    }

    fun saveDetailsAsync(zohoAppletDetails: AppletDetails) {
        AppExecutors.execute { dao.insert(zohoAppletDetails) }
    }
}
