/*
 * Reads and writes gallery media of a single chat, bound at construction, using two DAOs from the
 * user's database. Saves go to a background executor, while isDuplicate and hasChat query on the
 * calling thread. Pending sync rows are pushed to the listener set by setCallBacks, which must be
 * registered before notifyPendingAsync for anything to be delivered.
 */
package chat.sync

import app.account.ChatApplication
import app.account.CliqUser
import app.chat.AttachmentFilter
import app.files.AppExecutors
import callbacks.NextTokenListener
import app.media2.MediaDao
import app.media2.MediaSyncDao
import app.media4.MediaDataSync
import app.media4.MediaGalleryData
import androidx.lifecycle.LiveData
import com.zoho.chat.database.CliqDataBase

class MessageStore(currentUser: CliqUser, private val chatId: String) {
    private var messageDao: MediaDao
    private var syncDao: MediaSyncDao

    init {
        val context = ChatApplication.getAppContext()
        val db = CliqDataBase.getDatabase(context, currentUser)
        messageDao = db.getChatDao()
        syncDao = db.getMediaGalleryDao()
    }

    /**
     * Null until setCallBacks runs; until then notifyPendingAsync reads sync rows but reports
     * nothing.
     */
    private var callbacks: NextTokenListener? = null

    fun notifyPendingAsync() {
        AppExecutors.execute {
            val syncDataList = syncDao.getSyncsByChat(chatId)
            // Neither a null nor an empty list is passed on, so the listener only ever sees at
            // least one row.
            if (!syncDataList.isNullOrEmpty()) {
                callbacks?.onNextTokens(syncDataList)
            }
        }
    }

    fun getMessagesLiveData(filter: Int?): LiveData<List<MediaGalleryData>>? {
        // Only a filter equal to ALL's ordinal returns every item; any other value, null included,
        // goes to the type-filtered query.
        return if (filter == AttachmentFilter.ALL.ordinal) {
            messageDao.observeMediaGalleryData(chatId)
        } else {
            messageDao.observeMediaGalleryDataByType(chatId, filter)
        }
    }

    fun saveMessagesAsync(list: List<MediaGalleryData?>, category: Int) {
        AppExecutors.execute { messageDao.syncMediaData(list, chatId, category) }
    }

    /** Stores how far back (and with which next token) a chat's category was fetched; the row of that chat and category is replaced. */
    fun saveSyncDataAsync(syncData: MediaDataSync) {
        AppExecutors.execute { messageDao.insertMediaDataSync(syncData) }
    }

    /**
     * An item counts as a duplicate only when a stored row with the same msgUid has the same
     * sTime, e.g. same uid but a different sTime gives false.
     */
    fun isDuplicate(data: MediaGalleryData): Boolean {
        val existing = messageDao.getMediaData(data.msgUid, chatId)
        return existing != null && data.sTime == existing.sTime
    }

    /**
     * Its chatId parameter shadows the field, so any chat can be checked here, not only this
     * store's.
     */
    fun hasChat(chatId: String, category: Int): Boolean {
        return syncDao.getSyncByChatAndCategory(chatId, category) != null
    }

    fun setCallBacks(callBacks: NextTokenListener) {
        this.callbacks = callBacks
    }
}
