/*
 * FeedbackManagerImpl runs over an in-memory ZennonixDB. server is an ApiClient2 that records each
 * request's URL and multipart name in sent and answers with the current answer string. auth hands
 * every request straight to server with token "tk" and a fixed DeviceInfo. unused builds
 * java.lang.reflect.Proxy objects for the other collaborators. The first performWork meets a
 * failure answer and asks for a retry. Once answer reports success with feedid 42, the next run
 * succeeds and the feedback and its attachments leave the store.
 */
package app.feedback3

import androidx.room.Room
import androidx.work.ListenableWorker
import api.AmRequest
import api.ApiClient
import api.ApiClient2
import api.ApiResponse
import app.device2.DeviceInfo
import app.device2.DeviceTrackingState
import app.device2.ZennonixDeviceManager
import app.storage.ZennonixDbProvider
import app.zennonix.user.UserSyncRepository
import app.zennonix.user.ZennonixUserInfo
import com.zoho.zennonix.core.ZennonixDB
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A stored feedback the server refuses waits for a retry; once the server takes it, its log file
 * goes to the feedid it gave and the feedback leaves the store.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackSendTest {
    private val sent = ArrayList<String>()
    private var answer = "{\"result\":\"failure\"}"

    private val server = object : ApiClient2 {
        override suspend fun execute(connectionTimeOut: Boolean, request: AmRequest): ApiResponse {
            // Each entry is the URL, a space, then the multipart part's name, or "null" when there
            // is none.
            sent.add("${request.url} ${request.multiPartData?.name}")
            return ApiResponse(answer)
        }
    }
    private val auth = object : ApiClient {
        val device = DeviceInfo("u", "m", "t", "1", "1", "", "", "", "", "14", "", "", "av", "", "", "fw", "", "ap", "mp", "")
        override suspend fun makeRequestWithAuthUsingPreFetchedValues(deviceRowId: Int, userRowId: Int,
            request: suspend (ApiClient2, String, DeviceInfo, ZennonixUserInfo?) -> ApiResponse) = request(server, "tk", device, null)
        override suspend fun makeNetworkRequestWithAuth(deviceRowId: Int, userRowId: Int,
            request: suspend (ApiClient2, String, DeviceInfo, ZennonixUserInfo?) -> ApiResponse) = request(server, "tk", device, null)
    }

    /**
     * The proxy answers a method by looking up its name in answers and returns null for any other.
     * A null returned for a primitive return type makes the Proxy call throw NullPointerException.
     */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answers.toMap()[m.name] } as T

    @Test
    fun refusedFeedbackWaitsThenLeavesOnceSent() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, ZennonixDB::class.java).allowMainThreadQueries().build()
        val manager = FeedbackManagerImpl(app, object : ZennonixDbProvider {
            override suspend fun fetchDatabase() = db
        }, unused<ZennonixDeviceManager>("cachedDeviceRowId" to 1), unused<DeviceTrackingState>(),
            unused<UserSyncRepository>(), auth)
        manager.initialize(app)
        // The StringBuilder "E/boom" is the log content given with the feedback.
        val id = manager.addFeedback("{\"report\":\"no audio\"}", null, null, null, StringBuilder("E/boom"), null, ArrayList())

        assertEquals(ListenableWorker.Result.retry(), manager.performWork(id))
        // The refused attempt raises syncFailedCounter from 0 to 1 and keeps the row.
        assertEquals(1, db.feedbackDao().getById(id)!!.syncFailedCounter)

        // From here the server accepts the feedback and returns feedid 42.
        answer = "{\"result\":\"success\",\"data\":{\"feedid\":42}}"
        assertEquals(ListenableWorker.Result.success(), manager.performWork(id))
        assertEquals(null, db.feedbackDao().getById(id))
        assertEquals(0, db.attachmentDao().getByFeedbackRowId(id).size)
        // Three requests: the refused one, then two in the successful run.
        assertEquals(3, sent.size)
        // The third request carries feedid=42 and the logfile_compressed part. sent[2] is printed
        // if the check fails.
        assert(sent[2].contains("feedid=42") && sent[2].contains("logfile_compressed")) { sent[2] }
        db.close()
    }
}
