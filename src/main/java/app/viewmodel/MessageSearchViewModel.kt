/*
 * Drives a chat's media tabs and its message search, fetching pages with FetchMediaTask and
 * caching them through MessageStore. Each of the six tab indexes has its own PageState and
 * continuation token in parallel arrays. pageRequests holds the displayed index, and pagedResults
 * switches to the store's LiveData for that index whenever it changes. Browsing goes startPage,
 * then loadMore, with responses saved to the store and the store feeding saved tokens back through
 * onNextTokens. Searching goes startSearch, then requestSearch, with hits kept in memory and
 * published through resultsLiveData; responses for a stale key or tab are discarded.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import app.account.CliqUser
import app.chat.api.FetchMediaTask
import sync.ChatUtils
import app.route.JsonParser2
import app.chat.PageState
import app.media4.MediaDataSync
import app.media4.MediaGalleryData
import com.zoho.chat.networking.NetworkTask
import com.zoho.chat.networking.Response2
import callbacks.ChatUiCallbacks
import callbacks.NextTokenListener
import chat.sync.MessageStore
import java.util.ArrayList
import java.util.Hashtable

class MessageSearchViewModel(private val currentUser: CliqUser, private val chatId: String, private val uiCallBacks: ChatUiCallbacks) : ViewModel(), NextTokenListener {

    // State variables
    var searchKey: String? = null // The search term currently being searched
    /**
     * Sent with the next requestSearch and replaced by each applied search response's next_token;
     * null or empty means no further page is known.
     */
    private var nextToken: String? = null // Pagination token for the current search.
    private var token: String? = null // Token of the last selected page
    /**
     * Starts at UNKNOWN and changes only through the property or setSearchState; isIdleState and
     * isActiveState read it.
     */
    var searchState = UNKNOWN
    /**
     * -1 until a tab is selected or started; search results and UI refreshes are applied only when
     * their index matches it.
     */
    private var currentIndex = -1

    // Dependencies
    private var messageStore: MessageStore = MessageStore(currentUser, chatId)
    /**
     * Starts at 0, so tab 0's stored messages are observed before any selection; each assignment
     * swaps pagedResults' source through the switchMap.
     */
    private val pageRequests = MutableLiveData(0)
    var pagedResults: LiveData<List<MediaGalleryData>>? = null
    var resultsLiveData: MutableLiveData<List<MediaGalleryData>> = MutableLiveData()

    /**
     * One slot per tab index, so every index used with these arrays must lie in 0..5; an empty
     * string in pageTokens means that tab has no continuation token.
     */
    private var pageStates = arrayOf<PageState?>(PageState.IDLE, PageState.IDLE, PageState.IDLE, PageState.IDLE, PageState.IDLE, PageState.IDLE)
    private var pageTokens = arrayOf<String?>("", "", "", "", "", "")
    /**
     * Accumulated search hits for the current key; resultsLiveData is given this same list
     * instance each time it changes.
     */
    private var results = ArrayList<MediaGalleryData>()

    init {
        // Registered before loadInitial, so any callback the store makes in response to it finds
        // this listener set.
        messageStore.setCallBacks(this)
        pagedResults = pageRequests.switchMap { page: Int -> this.lookupPage(page) }
        loadInitial()
    }

    /**
     * Copies each record's token into the slot named by its mediaCategoryType; for example, a
     * record with type 3 and token "t1" sets pageTokens[3] to "t1". Null or empty tokens are
     * skipped, so an existing token survives.
     */
    override fun onNextTokens(nextTokenList: List<MediaDataSync>) {
        nextTokenList.forEach {
            if (!it.nextToken.isNullOrEmpty()) {
                pageTokens[it.mediaCategoryType] = it.nextToken
            }
        }
    }

    /**
     * Switches the displayed tab by posting to pageRequests, which makes pagedResults observe the
     * store's LiveData for that index; LiveData.setValue must run on the main thread.
     */
    fun selectItem(index: Int) {
        token = pageTokens[index]
        currentIndex = index
        pageRequests.value = index
    }

    /**
     * Fetches the tab's first batch; with loadMore true, loadPage sends no token, and the response
     * moves the tab to DONE on success or failure.
     */
    fun startPage(index: Int) {
        pageStates[index] = PageState.STARTED
        currentIndex = index
        loadPage(index, true)
    }

    fun loadInitial() {
        messageStore.notifyPendingAsync()
    }

    /**
     * Fetches one search page for key on tab index, continuing from nextToken when it is set. The
     * request is skipped for an empty key or one that no longer equals searchKey.
     */
    fun requestSearch(key: String?, index: Int) {
        if (key.isNullOrEmpty()) return

        // Always check if this is still the active search before enqueuing
        if (key != searchKey) return
        val task = FetchMediaTask(currentUser, chatId, index)
        task.search = key
        task.nextToken = nextToken


        task.enqueue(object : NetworkTask.Callback2() {
            override fun onSuccess(currentuser: CliqUser, response: Response2?) {
                try {
                    val responseData = response?.data as String
                    var json = JsonParser2.parseJsonValue(responseData)

                    // A reply that isn't an object, or is empty, is ignored and leaves results and
                    // nextToken as they were.
                    if (json !is Hashtable<*, *> || json.size < 1) return

                    var nextTokenReceived: String? = null
                    // A missing or wrongly typed list makes this cast throw, and the catch below
                    // absorbs it.
                    var items = json[PARAM_LIST] as ArrayList<Hashtable<*, *>>
                    if (json.containsKey(PARAM_NEXT_TOKEN)) {
                        nextTokenReceived = json[PARAM_NEXT_TOKEN] as String?
                    }
                    val galleryItems = ArrayList<MediaGalleryData>()

                    for (item in items) {
                        val mediaItem = ChatUtils.parseMediaGalleryData(currentUser, item, chatId)
                        if (mediaItem != null) {
                            galleryItems.add(mediaItem)
                        }
                    }

                    // Ensure we are still on the same search key before updating state
                    if (searchKey == key && currentIndex == index) {
                        this@MessageSearchViewModel.nextToken = nextTokenReceived

                        // The first batch after startSearch lands here because results was
                        // cleared. Later batches are appended only if this request carried a
                        // token, so a tokenless reply arriving while results is non-empty is
                        // dropped.
                        if (results.size == 0) {
                            results.addAll(galleryItems)
                            resultsLiveData.value = results
                        } else {
                            if (!task.nextToken.isNullOrEmpty()) {
                                results.addAll(results.size, galleryItems)
                                resultsLiveData.value = results
                            }
                        }

                        // Handle empty next token to notify UI
                        if (nextTokenReceived.isNullOrEmpty()) {
                            uiCallBacks.refreshAdapter() // Notify UI when no more search results
                        }
                    }

                } catch (e: Exception) {
                    // A parse or cast failure ends the callback without rethrowing; any state
                    // changed before the failure stays changed.
                    Log.getStackTraceString(e)
                }
            }
        })
    }

    fun getSearchKey(): String? {
        return searchKey
    }

    /**
     * Entries start as IDLE and are only set to STARTED or DONE, so the !! holds for indexes 0..5.
     */
    fun getPageStateOrdinal(index: Int): Int {
        return pageStates[index]!!.ordinal
    }

    /**
     * loadMore true is a tab's first fetch and sends no token. loadMore false continues from the
     * tab's stored token and does nothing when that token is empty; index must be non-null.
     */
    private fun loadPage(index: Int?, loadMore: Boolean) {

        if (!loadMore && pageTokens[index!!]!!.isEmpty()) {
            return
        }

        val task = FetchMediaTask(currentUser, chatId, index!!)
        if ((pageTokens[index]!!.length > 0) &&!loadMore) {
            task.nextToken = pageTokens[index]
        }

        task.enqueue(object : NetworkTask.Callback2() {
            override fun onSuccess(currentuser: CliqUser, response: Response2?) {
                try {
                    val responseData = response?.data as String
                    var json = JsonParser2.parseJsonValue(responseData)

                    if (json !is Hashtable<*, *> || json.size < 1) return


                    var nextTokenReceived: String? = null
                    val items = json[PARAM_LIST] as ArrayList<Hashtable<*, *>>
                    if (json.containsKey(PARAM_NEXT_TOKEN)) {
                        nextTokenReceived = json[PARAM_NEXT_TOKEN] as String?
                    }
                    val galleryItems = ArrayList<MediaGalleryData>()


                    for (item in items) {
                        val mediaItem = ChatUtils.parseMediaGalleryData(currentuser, item, chatId)
                        if (mediaItem != null) {
                            galleryItems.add(mediaItem)
                        }
                    }

                    // Handle done state only for this page request
                    var done = false
                    // done is true only when the batch's last item isn't already in the store; an
                    // empty batch leaves it false.
                    if (loadMore) {
                        pageStates[index!!] = PageState.DONE
                        if (galleryItems.size > 0) {
                            done = !messageStore.isDuplicate(galleryItems[galleryItems.size - 1])
                        }
                    }

                    // Store new items if any
                    if (galleryItems.size > 0) {
                        messageStore.saveMessagesAsync(galleryItems, index!!)
                        val lastItem = galleryItems[galleryItems.size - 1]

                        // The token and sync record are replaced on pagination, or on a first
                        // fetch whose last item is new. For example, a first fetch for tab 2 whose
                        // last item is already stored keeps pageTokens[2]. It writes a sync record
                        // only if the store has none for this chat and tab.
                        if (!loadMore || done) {
                            if (!nextTokenReceived.isNullOrEmpty()) {
                                pageTokens[index!!] =  nextTokenReceived
                            } else {
                                pageTokens[index!!] = ""
                            }
                            // The sync record keeps the last item's sTime and the received token,
                            // which may be null.
                            val dataSyncModel = MediaDataSync(0, chatId, index!!, lastItem.sTime, nextTokenReceived)
                            messageStore.saveSyncDataAsync(dataSyncModel)
                        } else {
                            if (!messageStore.hasChat(chatId, index!!)) {
                                val dataSyncModel = MediaDataSync(0, chatId, index!!, lastItem.sTime, nextTokenReceived)
                                messageStore.saveSyncDataAsync(dataSyncModel)
                            }

                        }
                    }

                    // With no items nothing is saved, but the token still moves to the received
                    // one or to empty; an empty token stops further loadMore calls for this tab.
                    if (galleryItems.size < 1) {
                        // Check for End of List (no more items on this page/search)
                        pageTokens[index!!] = nextTokenReceived ?:""
                    }

                    // Update pageRequests to re-trigger the switchMap and update the adapter
                    // but only if this result is for the currently displayed page
                    if (currentIndex == index) {
                        // Pagination responses (loadMore false) don't re-post the index.
                        if (loadMore) {
                            pageRequests.value = index
                        }
                        // Notify UI about empty next token
                        if (nextTokenReceived.isNullOrEmpty()) {
                            uiCallBacks.refreshAdapter()
                        }

                    }

                } catch (e: Exception) {
                    Log.getStackTraceString(e)
                }
            }

            // A failed first fetch still moves the tab from STARTED to DONE and re-posts the
            // index; a failed pagination leaves the token and state unchanged.
            override fun onFailure(currentuser: CliqUser, response: Response2?) {
                // Update state on failure
                if (loadMore) {
                    pageStates[index!!] = PageState.DONE
                    pageRequests.value = index
                }
            }
        })
    }

    /**
     * The same LiveData as pagedResults, following the displayed tab.
     */
    val resultsLive: LiveData<List<MediaGalleryData>>?
        get() = pagedResults

    fun getSearchState(): Int {
        return searchState
    }

    fun getNextToken(): String? {
        return nextToken
    }

    fun getResultsLiveData(): LiveData<List<MediaGalleryData>>? {
        return resultsLiveData
    }

    // Helper to check if a page has a valid token for loading
    fun hasToken(index: Int): Boolean {
        // Only the empty string counts as no token; any other value counts as loadable.
        return pageTokens[index] != ""
    }

    fun hasActiveSearch(): Boolean {
        // True only when a key is set and a further page is known.
        return !searchKey.isNullOrEmpty() && !nextToken.isNullOrEmpty()
    }

    fun isIdleState(): Boolean {
        return searchState == IDLE
    }
    fun isActiveState(): Boolean {
        return searchState == STARTED
    }

    /**
     * A response still in flight for the old key then fails the searchKey == key check and is
     * discarded; results is kept until the next startSearch.
     */
    fun clearSearch() {
        searchKey = null
        nextToken = null
    }

    fun retrySearch() {
        // Repeats the request for the current key and tab from the current nextToken; with no key
        // it does nothing.
        requestSearch(searchKey, currentIndex)
    }

    fun loadMore() {
        // Continues the displayed tab from its stored token; pageRequests starts at 0 and is only
        // set to Ints, so its value isn't null here.
        loadPage(pageRequests.value, false)
    }

    fun setSearchState(searchState: Int) {
        this.searchState = searchState
    }

    fun setSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }

    /**
     * results is always cleared, so the first response fills it afresh. With isInitial false,
     * nextToken is kept and the search resumes from the last page reached.
     */
    fun startSearch(searchKey: String, page: Int, isInitial: Boolean) {
        this.searchKey = searchKey
        results.clear()
        if (isInitial) {
            this.nextToken = null
        }
        // Start new search
        requestSearch(searchKey, page)
    }

    fun setNextToken(nextToken: String?) {
        this.nextToken = nextToken
    }

    /**
     * Rejects any class that MessageSearchViewModel can't be assigned to by throwing
     * IllegalArgumentException.
     */
    class Factory(private val currentUser: CliqUser, private val chatId: String, private val uiCallBacks: ChatUiCallbacks) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MessageSearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MessageSearchViewModel(currentUser, chatId, uiCallBacks) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Backs the switchMap: each page value maps to the store's LiveData for that tab.
     */
    private fun lookupPage(page: Int?): LiveData<List<MediaGalleryData>>? {
        return messageStore.getMessagesLiveData(page)
    }

    /**
     * IDLE, STARTED and UNKNOWN are the searchState values; the PARAM keys name the fields read
     * from each fetch response.
     */
    companion object {
        private const val UNKNOWN = -1
        private const val IDLE = 0
        private const val STARTED = 1
        private const val PARAM_LIST = "list"
        private const val PARAM_NEXT_TOKEN = "next_token"
    }
}
