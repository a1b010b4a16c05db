package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.cash.sqldelight.coroutines.mapToOneOrNull

import java.io.IOException
import java.security.GeneralSecurityException

import ki.AndroidSqliteDriver

import app.context.AppContextHolder

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

import app.meeting3.MediaPermission
import app.meeting3.RequestState
import app.meeting3.RtcpMeetingRequest
import app.meeting3.RtcpMeetingShareRequest
import app.meeting3.ShareContentType
import app.meeting3.StreamInfoFactory
import app.meeting3.UserState
import app.meeting3.VideoSubscription
import app.meeting3.WaitingRoomState

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.flowOn

/**
 * Repository over the meetings database; every read returns a flow wrapped in a client result,
 * every write runs on the IO dispatcher. Construction can throw IOException or
 * GeneralSecurityException, which the secure path may raise while fetching the password or opening
 * SQLCipher.
 */
class MeetingRepository @Throws(IOException::class, GeneralSecurityException::class) constructor(
    secure: Boolean,
    val getTimeMillis: () -> Long,
) {

    /**
     * Built eagerly while the repository is constructed, so a failure to open the database
     * surfaces from the constructor rather than from a later query.
     */
    val database = run {
        // Only the secure database is opened through SQLCipher
        val driver = if (secure) {
            val passwordProvider = DatabasePasswordProvider
            val hookImpl = SqlCipherHookImpl()

            // The secure and plain stores use different file names, so switching the flag opens a
            // separate database and never reads rows from the other file.
            val helperFactory = SupportOpenHelperFactory(
                passwordProvider.getDatabasePassword(),
                hookImpl,
                true,
            )

            AndroidSqliteDriver(
                schema = MeetingsDatabase.Schema,
                context = AppContextHolder.getApplicationContext(),
                name = "secure_rtcp_meetings_database.db",
                factory = helperFactory,
            )
        } else {
            AndroidSqliteDriver(
                schema = MeetingsDatabase.Schema,
                context = AppContextHolder.getApplicationContext(),
                name = "rtcp_meetings_database.db",
            )
        }

        // Adapter order is positional after the driver argument and must match the generated
        // database constructor.
        MeetingsDatabase(
            driver = driver,
            MeetingTypeAdapters(
                ViewTypeAdapter(),
                MemberTypeAdapter(),
                StringEnumAdapter(),
                LongEnumAdapter(),
            ),
            ValueCodecHolder(DatabaseValueCodec()),
            RequestTypeHolder(RequestTypeAdapter()),
        )
    }

    /**
     * Property names do not match the query groups they hold; go by the right-hand side when
     * choosing a dao.
     */
    val streamDao = database.meetingQueries
    val shareDao = database.waitingRequestQueries
    val conferenceDao = database.participantQueries
    val userDao = database.memberQueries
    val requestDao = database.requestQueries
    val participantDao = database.shareRequestQueries
    val mediaDao = database.mediaQueries
    val sessionDao = database.recordingQueries

    /**
     * runCatching only catches failures while the flow is built; errors raised later during
     * collection reach the collector, not this result.
     */
    fun getUserState(conferenceId: String, userId: String): MeetingsClientResult = runCatching {
        val type = MeetingParticipantFactory(userId, this@MeetingRepository)
        // mapToOne expects exactly one row each time the query emits; a missing member fails
        // inside the flow rather than yielding null.
        conferenceDao.queryMemberFull(conferenceId, userId, type)
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }.toResult()

    fun observeUserState(conferenceId: String, userId: String): MeetingsClientResult = runCatching {
        MemberStateFlow(
            conferenceDao.queryMemberByUser(conferenceId, userId)
                .asFlow()
                .mapToOne(Dispatchers.IO)
        )
    }.toResult()

    suspend fun updateUser(conferenceId: String, userId: String): Unit = withContext(Dispatchers.IO) {
        AddUsersCoroutine(this@MeetingRepository, conferenceId, userId).addUsers()
    }

    suspend fun removeUser(conferenceId: String, userId: String): Unit = withContext(Dispatchers.IO) {
        ConnectionRefreshAction(this@MeetingRepository, conferenceId, userId).applyRefresh()
    }

    fun searchUsersByName(conferenceId: String, searchQuery: String): MeetingsClientResult = runCatching {
        // The search text is wrapped for a LIKE match, so "ann" becomes "%ann%". Any % or _ typed
        // by the user stays a wildcard.
        val filter = "%$searchQuery%"
        val action = MemberRowMapper(this@MeetingRepository)
        conferenceDao.searchMemberRows(conferenceId, filter, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun observeUsers(conferenceId: String): MeetingsClientResult = runCatching {
        MemberIdsFlow(
            userDao.selectMemberIdsByConfId(conferenceId)
                .asFlow()
                .mapToOne(Dispatchers.IO)
        )
    }.toResult()

    /**
     * offset is passed straight to the query; the page size is fixed by the query itself.
     */
    fun getUsersPage(conferenceId: String, offset: Int): MeetingsClientResult = runCatching {
        val mapper = ParticipantInfoFactory(this@MeetingRepository)
        conferenceDao.queryMemberBasic(conferenceId, offset, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun searchUsersPage(conferenceId: String, offset: Int, searchQuery: String): MeetingsClientResult = runCatching {
        val filter = "%$searchQuery%"
        val mapper = ParticipantArgsFactory(this@MeetingRepository)
        conferenceDao.searchMembersAfter(conferenceId, offset, filter, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    suspend fun replaceUsers(conferenceId: String, users: List<UserState>): Unit = withContext(Dispatchers.IO) {
        val action = UpdateListCoroutine(this@MeetingRepository, conferenceId, users)
        action.updateList()
    }

    fun loadSpeakers(conferenceId: String): MeetingsClientResult = runCatching {
        conferenceDao.queryMemberStreams(conferenceId)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    suspend fun insertUsers(conferenceId: String, users: List<UserState>): Unit = withContext(Dispatchers.IO) {
        val action = SendMessageCoroutine(this@MeetingRepository, conferenceId, users)
        action.sendMessage()
    }

    suspend fun deleteUsers(conferenceId: String): Unit = withContext(Dispatchers.IO) {
        val action = ClearUsersCoroutine(this@MeetingRepository, conferenceId)
        action.forwardNotify()
    }

    fun getUserIds(conferenceId: String): MeetingsClientResult = runCatching {
        val mapper = ParticipantFactory(this@MeetingRepository)
        conferenceDao.queryMemberRows(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun getActiveUsers(conferenceId: String): MeetingsClientResult = runCatching {
        conferenceDao.queryActiveSpeakers(conferenceId)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun searchActiveUsers(conferenceId: String, offset: Int, searchQuery: String): MeetingsClientResult = runCatching {
        val filter = "%$searchQuery%"
        val mapper = MeetingInfoFactory(this@MeetingRepository)
        conferenceDao.searchMembersPaged(conferenceId, offset, filter, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun searchParticipants(conferenceId: String, searchQuery: String): MeetingsClientResult = runCatching {
        val filter = "%$searchQuery%"
        val mapper = ConnectionConfigFactory(this@MeetingRepository)
        conferenceDao.searchMembers(conferenceId, filter, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    suspend fun updateShare(conferenceId: String, shareIds: List<*>, owner: ShareContentType): Unit = withContext(Dispatchers.IO) {
        val mapper = BulkFolderAddLambda(this@MeetingRepository, shareIds, conferenceId, owner)
        mapper.addEntriesToFolder()
    }

    suspend fun updateRequest(
        conferenceId: String,
        participantId: String,
        state: RequestState,
    ): Unit = withContext(Dispatchers.IO) {
        val action = NotifyCoroutine(this@MeetingRepository, conferenceId, participantId, state)
        action.forwardNotify()
    }

    suspend fun insertRequests(conferenceId: String, requests: List<RtcpMeetingRequest>): Unit = withContext(Dispatchers.IO) {
        val action = SendListLambda(this@MeetingRepository, conferenceId, requests)
        action.sendList()
    }

    suspend fun replaceRequests(conferenceId: String, requests: List<RtcpMeetingRequest>): Unit = withContext(Dispatchers.IO) {
        val action = ReplaceRequestsCoroutine(this@MeetingRepository, conferenceId, requests)
        action.sendMessage()
    }

    fun getRequests(conferenceId: String): MeetingsClientResult = runCatching {
        val mapper = RequestInfoMapper(this@MeetingRepository)
        requestDao.queryRequests(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * withContext sits inside runCatching, so failures during the IO work are captured in the
     * result. Cancellation is caught here as well and comes back as a failure instead of
     * propagating.
     */
    suspend fun isAllowed(conferenceId: String, participantId: String): MeetingsClientResult = runCatching<Boolean> {
        withContext(Dispatchers.IO) {
            val action = ConnectAndWaitAction(this@MeetingRepository, conferenceId, participantId)
            action.invoke()
        }
    }.toResult()

    fun observeParticipants(conferenceId: String): MeetingsClientResult = runCatching {
        participantDao.queryRequestIdsForConference(conferenceId)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun getParticipants(conferenceId: String): MeetingsClientResult = runCatching {
        val mapper = ParticipantRequestMapper()
        participantDao.queryRequestsForConference(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun observeRequests(conferenceId: String): MeetingsClientResult = runCatching {
        val mapper = RequestRowMapper()
        mediaDao.selectRequests(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun getPendingRequests(conferenceId: String): MeetingsClientResult = runCatching {
        // mapToOneOrNull yields null when no row matches instead of failing.
        requestDao.queryStreams(conferenceId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
    }.toResult()

    suspend fun updateMedia(conferenceId: String, requests: List<RtcpMeetingRequest>): Unit = withContext(Dispatchers.IO) {
        val action = ParticipantListAction(this@MeetingRepository, conferenceId, requests)
        action.sendParticipantList()
    }

    suspend fun deleteConference(conferenceId: String): Unit = withContext(Dispatchers.IO) {
        val action = RemoveSessionCoroutine(this@MeetingRepository, conferenceId)
        action.removeSession()
    }

    suspend fun updateMediaTypes(conferenceId: String, users: List<UserState>): Unit = withContext(Dispatchers.IO) {
        val action = MediaTypesAction(this@MeetingRepository, users, conferenceId)
        action.sendList()
    }

    suspend fun writeEntries(conferenceId: String, entries: List<*>): Unit = withContext(Dispatchers.IO) {
        val action = WriteEntriesAction(this@MeetingRepository, entries, conferenceId)
        action.invoke()
    }

    suspend fun mergeEntries(conferenceId: String, entries: List<*>): Unit = withContext(Dispatchers.IO) {
        val action = MergeEntriesAction(this@MeetingRepository, entries, conferenceId)
        action.invoke()
    }

    fun getUserRole(conferenceId: String, userId: String): MeetingsClientResult = runCatching {
        val type = MemberRoleMapper(this@MeetingRepository)
        conferenceDao.queryMemberRowByUser(conferenceId, userId, type)
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }.toResult()

    fun observeShares(conferenceId: String, shareType: ShareContentType): MeetingsClientResult = runCatching {
        val action = CallArgsMapper()
        shareDao.queryMembers(conferenceId, shareType, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * Runs synchronously on the calling thread with executeAsList, unlike the flow-returning
     * reads, so callers must already be off the main thread.
     */
    fun getUsersByIds(conferenceId: String, userIds: List<String>): Map<String, VideoSubscription> {
        val set = conferenceDao.queryMembersByUsers(conferenceId, userIds, UserTripleMapper())
            .executeAsList()
        // Rows with a null priority or null quality are dropped, so the map can hold fewer users
        // than were requested. A duplicate userId keeps the last row.
        return set.mapNotNull { row ->
            val userId = row.first
            val quality = row.second
            val priority = row.third ?: return@mapNotNull null
            val video = (quality ?: return@mapNotNull null)
            userId to VideoSubscription(userId, video, priority)
        }.toMap()
    }

    fun observeStreams(conferenceId: String): MeetingsClientResult = runCatching {
        val action = StreamRowMapper(this@MeetingRepository)
        streamDao.selectStreams(conferenceId, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun observeSession(conferenceId: String, userId: String, timestamp: Long): MeetingsClientResult = runCatching {
        // Only flowOn is applied here, with no list or one mapping, so collectors receive the
        // query object itself on each change.
        RingLogFlow(
            sessionDao.selectRingLog(timestamp, conferenceId, userId)
                .asFlow()
                .flowOn(Dispatchers.IO)
        )
    }.toResult()

    fun observeMedia(conferenceId: String): MeetingsClientResult = runCatching {
        val action = QueryStreamsMapper(this@MeetingRepository)
        userDao.selectMembersByConfId(conferenceId, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * A media-disabled status yields an empty set whatever the other flags say. Otherwise each
     * permission is added independently.
     */
    fun mediaTypesOf(status: Int): Set<MediaPermission> = buildSet {
        if (!UserState.isMediaDisabled(status)) {
            if (UserState.canShareScreen(status)) {
                add(MediaPermission.SCREEN_SHARE)
            }
            if (!UserState.isVideoOff(status)) {
                add(MediaPermission.VIDEO)
            }
            if (!UserState.isAudioOff(status)) {
                add(MediaPermission.AUDIO)
            }
        }
    }

    companion object {

        /**
         * Raw column values pass through the factory helpers, so nullable stored numbers become
         * quality and priority values, which getUsersByIds may still see as null.
         */
        fun newUserTriple(
            userId: String,
            quality: Long?,
            priority: Long?,
        ) = Triple(
            userId,
            StreamInfoFactory.qualityOf(quality),
            StreamInfoFactory.priorityOf(priority),
        )

        /**
         * Only userId and meetingId are kept; the other columns are accepted so the signature
         * matches the row mapper, and the state is always SPEAK.
         */
        fun speakRequest(
            joinedAtMillis: Long,
            confId: String,
            userId: String,
            status: Long,
            meetingId: String?,
        ) = RtcpMeetingRequest(
            userId,
            meetingId,
            WaitingRoomState.SPEAK,
        )

        /**
         * Timestamp, conference id and status are ignored; the share type comes from the row.
         */
        fun shareRequest(
            joinedAtMillis: Long,
            confId: String,
            userId: String,
            shareType: ShareContentType,
            status: Long,
            meetingId: String?,
        ) = RtcpMeetingShareRequest(userId, meetingId, shareType)

        fun requestOf(
            joinedAtMillis: Long,
            confId: String,
            userId: String,
            requestType: WaitingRoomState,
            status: Long,
            meetingId: String?,
        ) = RtcpMeetingRequest(
            userId,
            meetingId,
            requestType,
        )
    }
}
