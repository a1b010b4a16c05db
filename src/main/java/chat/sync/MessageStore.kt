package chat.sync

import app.account.ChatApplication
import app.account.CliqUser
import app.chat.AttachmentFilter
import app.concurrent.AppExecutors
import app.listener.NextTokenListener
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
        val db = CliqDataBase.factory.getDatabase(context, currentUser)
        messageDao = db.chatDao
        syncDao = db.mediaGalleryDao
    }

    private var callbacks: NextTokenListener? = null

    fun notifyPendingAsync() {
        val appExecutors = AppExecutors.getInstance()
        // Skipped silently when the executor or its lock is null.
        appExecutors?.lock?.execute {
            val syncDataList = syncDao.getSyncsByChat(chatId)
            // An empty result fires no callback, and the listener is called on the executor
            // thread, not the caller's.
            if (syncDataList.isNotEmpty()) {
                callbacks?.onSyncsPending(syncDataList)
            }
        }
    }

    fun getMessagesLiveData(filter: Int?): LiveData<List<MediaGalleryData?>?>? {
        // Matches by ordinal, so reordering AttachmentFilter changes which value means all; null
        // takes the filtered query.
        return if (filter == AttachmentFilter.ALL.ordinal) {
            messageDao.getAllMessages(chatId)
        } else {
            messageDao.getMessagesByChat(chatId, filter)
        }
    }

    fun saveMessagesAsync(list: List<MediaGalleryData?>, category: Int) {
        val appExecutors = AppExecutors.getInstance()
        appExecutors?.lock?.execute { messageDao.insertMessages(list, chatId, category) }
    }

    fun removeSyncDataAsync(syncData: MediaDataSync) {
        val appExecutors = AppExecutors.getInstance()
        appExecutors?.lock?.execute { messageDao.deleteSyncData(syncData) }
    }

    /**
     * Runs on the caller's thread; a stored message with the same msgUid but a different sTime is
     * not a duplicate.
     */
    fun isDuplicate(data: MediaGalleryData): Boolean {
        val existing = messageDao.findMessage(data.msgUid, chatId)
        return existing != null && data.sTime == existing.sTime
    }

    /**
     * Uses the chatId argument, not the one this store was built for.
     */
    fun hasChat(chatId: String, category: Int): Boolean {
        return syncDao.getSyncByChatAndCategory(chatId, category) != null
    }

    fun setCallBacks(callBacks: NextTokenListener) {
        this.callbacks = callBacks
    }
}
