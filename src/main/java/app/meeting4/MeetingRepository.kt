/*
 * Keeps a meeting's members, requests, shares, pins and related rows in a SQLDelight database, and
 * exposes them as coroutine flows and suspend writers. Construction picks either the
 * SQLCipher-backed file or the plain file, builds the database with its column adapters, and hands
 * each query group to a DAO field. Most readers wrap a query in asFlow and a mapToOne or mapToList
 * step on Dispatchers.IO, so each flow re-runs whenever the tables it reads change, and any error
 * while building it is caught by runCatching and passed through toResult. Most writers switch to
 * Dispatchers.IO and run a coroutine body that receives this repository.
 */
package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.cash.sqldelight.coroutines.mapToOneOrNull

import java.io.IOException
import java.security.GeneralSecurityException

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import app.context.AppContextHolder

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

import app.meeting3.CallRole
import app.meeting3.MediaPermission
import app.meeting3.RtcpMeetingRequest
import app.meeting3.RtcpMeetingShareRequest
import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory
import app.meeting3.UserState
import app.meeting3.VideoSubscription
import app.meeting3.WaitingRoomState

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * clock supplies the timestamp stored with each waiting-room request in insertParticipants, and it
 * is read once per row. The checked exceptions are declared so that Java callers must handle
 * failures from the database setup below, which runs during construction.
 */
class MeetingRepository @Throws(IOException::class, GeneralSecurityException::class) constructor(
    secure: Boolean,
    @JvmField val clock: () -> Long,
) {

    /**
     * Runs once, at construction. Both branches use the same schema but different file names, so a
     * secure repository and a plain one never see each other's rows. The adapter holders passed to
     * MeetingsDatabase convert its custom-typed columns to and from the stored values.
     */
    val database = run {
        // Only the secure database is opened through SQLCipher
        val driver = if (secure) {
            val passwordProvider = DatabasePasswordProvider
            val hookImpl = SqlCipherHookImpl()

            // The password and hook go to the helper factory so that SQLCipher can open the
            // encrypted file through it. The password is fetched again each time a secure
            // repository is constructed.
            val helperFactory = SupportOpenHelperFactory(
                passwordProvider.getDatabasePassword(),
                hookImpl,
                true,
            )

            AndroidSqliteDriver(
                schema = MeetingsDatabase.Schema,
                context = AppContextHolder.applicationContext,
                name = "secure_rtcp_meetings_database.db",
                factory = helperFactory,
            )
        } else {
            AndroidSqliteDriver(
                schema = MeetingsDatabase.Schema,
                context = AppContextHolder.applicationContext,
                name = "rtcp_meetings_database.db",
            )
        }

        MeetingsDatabase(
            driver = driver,
            MeetingTypeAdapters(
                RoleColumnAdapter(),
                MeetingStatusConverter(),
                StringEnumAdapter(),
                DeviceTypeAdapter(),
            ),
            ValueCodecHolder(DatabaseValueCodec()),
            RequestTypeHolder(RequestTypeAdapter()),
        )
    }

    /**
     * These fields read the database property, so they must stay declared after it. Kotlin runs
     * property initializers in declaration order, and moving one of them above database would read
     * it before it is set.
     */
    @JvmField val streamDao = database.meetingQueries
    @JvmField val shareDao = database.shareRequestQueries
    @JvmField val conferenceDao = database.participantQueries
    @JvmField val userDao = database.memberQueries
    @JvmField val requestDao = database.requestQueries
    @JvmField val participantDao = database.waitingRequestQueries
    @JvmField val mediaDao = database.mediaQueries
    @JvmField val sessionDao = database.recordingQueries

    /**
     * runCatching covers only building the query and its flow. The flow is cold, so errors raised
     * while collecting it reach the collector, not this result. mapToOne re-emits the member on
     * every change and fails the flow if the member has no row.
     */
    fun getUserState(conferenceId: String, userId: String) = runCatching {
        val type = MeetingParticipantFactory(userId, this@MeetingRepository)
        conferenceDao.queryMemberFull(conferenceId, userId, type)
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }.toResult()

    /**
     * Same row flow pattern, but the raw single-row flow is handed to MemberStateFlow instead of
     * being mapped here.
     */
    fun observeUserState(conferenceId: String, userId: String) = runCatching {
        MemberStateFlow(
            conferenceDao.queryMemberByUser(conferenceId, userId)
                .asFlow()
                .mapToOne(Dispatchers.IO)
        )
    }.toResult()

    /**
     * Runs the body on Dispatchers.IO and suspends until it finishes. Exceptions from the body are
     * not caught here and reach the caller, as in every writer except isAllowed and pinMember.
     */
    suspend fun updateUser(conferenceId: String, userId: String): Unit =
        withContext(Dispatchers.IO, body(AddUsersCoroutine(this@MeetingRepository, listOf(userId), conferenceId, null)))

    suspend fun removeUser(conferenceId: String, userId: String): Unit =
        withContext(Dispatchers.IO, body(ConnectionRefreshAction(this@MeetingRepository, conferenceId, userId, null)))

    fun searchUsersByName(conferenceId: String, searchQuery: String) = runCatching {
        // Wraps the text in % wildcards so the query can match it anywhere in the field, e.g.
        // "ann" becomes "%ann%". An empty query becomes "%%", and any % or _ typed by the user
        // stays a wildcard.
        val filter = "%$searchQuery%"
        val action = MemberRowMapper(this@MeetingRepository)
        conferenceDao.searchMemberRows(conferenceId, filter, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * Reads the same member-id query as getPinCount, with the one-row flow wrapped in MappingFlow.
     */
    fun observeUsers(conferenceId: String) = runCatching {
        MappingFlow(
            userDao.selectMemberIdsByConfId(conferenceId)
                .asFlow()
                .mapToOne(Dispatchers.IO)
        )
    }.toResult()

    /**
     * offset is the stage size: the query takes that many members by stage position (the searches below take the rest).
     */
    fun getUsersPage(conferenceId: String, offset: Int) = runCatching {
        val mapper = ParticipantArgsFactory(this@MeetingRepository)
        // offset is passed to the query unchanged. mapToList re-emits the whole list on each table
        // change, and emits an empty list when no member qualifies.
        conferenceDao.queryMemberBasic(conferenceId, offset, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun searchUsersPage(conferenceId: String, offset: Int, searchQuery: String) = runCatching {
        val filter = "%$searchQuery%"
        val mapper = ParticipantInfoFactory(this@MeetingRepository)
        // The mapper differs from getUsersPage's, so a stage page and a searched page can yield
        // different row types.
        conferenceDao.searchMembersAfter(conferenceId, offset, filter, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * Runs the replacement body on IO; callers get control back only after it completes.
     */
    suspend fun replaceUsers(conferenceId: String, users: List<String>): Unit = withContext(Dispatchers.IO,
        body(MessageSendSuspendFunction(this@MeetingRepository, conferenceId, users, null)))

    fun loadSpeakers(conferenceId: String) = runCatching {
        // No mapper is passed, so the flow emits the query's default row type.
        conferenceDao.queryMemberStreams(conferenceId)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * Inserts through its own body on IO; duplicate handling is left to that body and the query.
     */
    suspend fun insertUsers(conferenceId: String, users: List<String>): Unit = withContext(Dispatchers.IO,
        body(SendMessageCoroutine(this@MeetingRepository, conferenceId, users, null)))

    /**
     * Removes the conference's member rows through its body on IO.
     */
    suspend fun deleteUsers(conferenceId: String): Unit = withContext(Dispatchers.IO,
        body(WriteLambda(this@MeetingRepository, conferenceId, null)))

    fun observeMemberCount(conferenceId: String) = runCatching {
        conferenceDao.getMeetingMembersCount(conferenceId)
            .asFlow()
            .mapToOne(Dispatchers.IO)
            .map { it.toInt() }
    }.toResult()

    fun getUserIds(conferenceId: String) = runCatching {
        val mapper = ParticipantFactory(this@MeetingRepository)
        // Maps each member row through ParticipantFactory; the list re-emits on every change.
        conferenceDao.queryMemberRows(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun getActiveUsers(conferenceId: String) = runCatching {
        // Emits the default active-speaker rows without a custom mapper.
        conferenceDao.queryActiveSpeakers(conferenceId)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun searchActiveUsers(conferenceId: String, offset: Int, searchQuery: String) = runCatching {
        val filter = "%$searchQuery%"
        val mapper = MeetingInfoFactory(this@MeetingRepository)
        // Same filter shape as searchUsersPage, but it goes to a paged search with its own mapper.
        conferenceDao.searchMembersPaged(conferenceId, offset, filter, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun searchParticipants(conferenceId: String, searchQuery: String) = runCatching {
        val filter = "%$searchQuery%"
        val mapper = ConnectionConfigFactory(this@MeetingRepository)
        // No offset, so every matching member of the conference is returned.
        conferenceDao.searchMembers(conferenceId, filter, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * shareIds comes before conferenceId in the body's arguments, the reverse of this method's
     * order.
     */
    suspend fun updateShare(conferenceId: String, shareIds: List<String>, owner: ShareContentType): Unit = withContext(Dispatchers.IO,
        body(PushSettingsContinuation(this@MeetingRepository, shareIds, conferenceId, owner, null)))

    /** Sets the unmute restriction of every member but the excluded ones (ApplyGroupsCoroutine's transaction). */
    suspend fun applyGroups(unMuteRestricted: Boolean, conferenceId: String, excludedIds: List<String>): Unit = withContext(Dispatchers.IO,
        body(ApplyGroupsCoroutine(this@MeetingRepository, unMuteRestricted, conferenceId, excludedIds, null)))

    /** Writes a mute action's target member's audio state (SendUpdateCoroutine's transaction; callers pass !muted). */
    suspend fun updateMuteStatus(isMuted: Boolean, conferenceId: String, connectionType: String): Unit = withContext(Dispatchers.IO,
        body(SendUpdateCoroutine(this@MeetingRepository, isMuted, conferenceId, connectionType, null)))

    /** Writes the member's unmute restriction (SetFlagSuspend's transaction). */
    suspend fun updateUnmuteRestriction(unMuteRestricted: Boolean, conferenceId: String, connectionType: String): Unit = withContext(Dispatchers.IO,
        body(SetFlagSuspend(this@MeetingRepository, unMuteRestricted, conferenceId, connectionType, null)))

    /**
     * state is a ShareSourceType, passed through to the body as is.
     */
    suspend fun updateRequest(
        conferenceId: String,
        participantId: String,
        state: ShareSourceType,
    ): Unit = withContext(Dispatchers.IO,
        body(NotifyCoroutine(this@MeetingRepository, conferenceId, participantId, state, null)))

    /**
     * Adds requests on IO; compare replaceRequests, which runs a different body for the same
     * arguments.
     */
    suspend fun insertRequests(conferenceId: String, requests: List<String>): Unit = withContext(Dispatchers.IO,
        body(SendListLambda(this@MeetingRepository, conferenceId, requests, null)))

    suspend fun replaceRequests(conferenceId: String, requests: List<String>): Unit = withContext(Dispatchers.IO,
        body(ReportSender(this@MeetingRepository, conferenceId, requests, null)))

    fun getRequests(conferenceId: String) = runCatching {
        val mapper = RequestInfoMapper(this@MeetingRepository)
        // The request rows are turned into request objects by RequestInfoMapper.
        requestDao.queryMembers(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * Unlike the other writers, failures inside the body are caught and returned through toResult
     * instead of thrown. The Boolean type argument fixes what body casts the block to.
     */
    suspend fun isAllowed(conferenceId: String, participantId: String) = runCatching<Boolean> {
        withContext(Dispatchers.IO, body(ConnectAndWaitAction(this@MeetingRepository, conferenceId, participantId, null)))
    }.toResult()

    fun observeParticipants(conferenceId: String) = runCatching {
        // No mapper is passed, so only the query's request-id column is emitted, whereas
        // getParticipants maps full rows.
        participantDao.queryRequestIdsForConference(conferenceId)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun getParticipants(conferenceId: String) = runCatching {
        val mapper = ::requestOf
        // requestOf keeps the stored request type for each row.
        participantDao.queryRequestsMapped(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun observeRequests(conferenceId: String) = runCatching {
        val mapper = ::speakRequest
        // speakRequest ignores the row's stored status, so every emitted request carries
        // WaitingRoomState.SPEAK.
        mediaDao.selectMembersMapped(conferenceId, mapper)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    fun getPendingRequests(conferenceId: String) = runCatching {
        requestDao.hasMembers(conferenceId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
    }.toResult()

    /**
     * Takes ready-made request objects rather than id strings, unlike the other request writers.
     */
    suspend fun updateMedia(conferenceId: String, requests: List<RtcpMeetingRequest>): Unit = withContext(Dispatchers.IO,
        body(ParticipantListAction(this@MeetingRepository, conferenceId, requests, null)))

    /**
     * Deletes the conference's data through its body on IO.
     */
    suspend fun deleteConference(conferenceId: String): Unit = withContext(Dispatchers.IO,
        body(RemoveSessionCoroutine(this@MeetingRepository, conferenceId, null)))

    suspend fun updateMediaTypes(conferenceId: String, users: List<String>): Unit = withContext(Dispatchers.IO,
        body(AddToGroupCoroutine(this@MeetingRepository, users, conferenceId, null)))

    /**
     * writeEntries and mergeEntries take the same arguments but run different bodies.
     */
    suspend fun writeEntries(conferenceId: String, entries: List<String>): Unit = withContext(Dispatchers.IO,
        body(StoreAllCoroutine(this@MeetingRepository, entries, conferenceId, null)))

    suspend fun mergeEntries(conferenceId: String, entries: List<String>): Unit = withContext(Dispatchers.IO,
        body(TagUpdateJob(this@MeetingRepository, entries, conferenceId, null)))

    fun getUserRole(conferenceId: String, userId: String) = runCatching {
        // Identity mapper: the flow emits the stored CallRole column unchanged.
        val type = { role: CallRole -> role }
        conferenceDao.queryMemberRowByUser(conferenceId, userId, type)
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }.toResult()

    fun observeShares(conferenceId: String, shareType: ShareContentType) = runCatching {
        val action = ::shareRequest
        // shareType is part of the query, so only shares of that content type are emitted, each
        // kept with its type.
        shareDao.queryMembers(conferenceId, shareType, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * Runs the query synchronously on the caller's thread through executeAsList, with no IO switch
     * and no runCatching, so query errors are thrown here.
     */
    fun getUsersByIds(conferenceId: String, userIds: List<String>): Map<String, VideoSubscription> {
        val set = conferenceDao.queryMembersByUsers(conferenceId, userIds, ::newUserTriple)
            .executeAsList()
        return set.mapNotNull { row ->
            val userId = row.first
            val quality = row.second
            // A row with a null priority or a null quality is dropped, so the map holds only fully
            // known subscriptions.
            val priority = row.third ?: return@mapNotNull null
            val video = (quality ?: return@mapNotNull null)
            // Example: rows (a, q1, p1) and (b, null, p2) give a map with only a. If a user id
            // appears twice, toMap keeps the later pair.
            userId to VideoSubscription(userId, video, priority)
        }.toMap()
    }

    /**
     * Pin rows of the conference, each mapped by StageMemberRowMapper.
     */
    fun observeStreams(conferenceId: String) = runCatching {
        val action = StageMemberRowMapper(this@MeetingRepository)
        streamDao.selectPinsByConf(conferenceId, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * There is no mapToOne or mapToList step, so the flow emits the query objects themselves on
     * IO. timestamp is passed first, ahead of the ids.
     */
    fun observeSession(conferenceId: String, userId: String, timestamp: Long) = runCatching {
        ClosingFlowCollector(
            sessionDao.selectRingLog(timestamp, conferenceId, userId)
                .asFlow()
                .flowOn(Dispatchers.IO)
        )
    }.toResult()

    fun observeMedia(conferenceId: String) = runCatching {
        // Member rows are mapped through QueryStreamsMapper on each change.
        val action = QueryStreamsMapper(this@MeetingRepository)
        userDao.selectMembersByConfId(conferenceId, action)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }.toResult()

    /**
     * A disabled status yields an empty set whatever the other checks say. Otherwise each
     * permission is tested on its own: screen share when allowed, video and audio when not off.
     * Example: not disabled, screen share allowed, video off, audio on gives {SCREEN_SHARE,
     * AUDIO}.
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

    /** Number of members the user pinned locally in the conference (MeetingController.pinUser's limit check). */
    fun getPinCount(conferenceId: String) = runCatching {
        // Emits one value each time the table changes.
        userDao.selectMemberIdsByConfId(conferenceId).asFlow().mapToOne(Dispatchers.IO)
    }.toResult()

    /** Pins the member for this user alone (LocalPinMemberEntity), stamped with the clock (MeetingController.pinUser). */
    suspend fun pinMember(conferenceId: String, userId: String) = runCatching {
        // Returns the plain Kotlin Result from runCatching, so a failing body is reported there
        // instead of being thrown.
        withContext(Dispatchers.IO, body<Unit>(UpdateSessionAction(this@MeetingRepository, conferenceId, userId, null)))
    }

    /** The member's local pin taken off (the repository's unpinParticipant; the pin's delete, as ResetSessionSuspend makes it). */
    suspend fun unpinMember(conferenceId: String, userId: String) = withContext(Dispatchers.IO) { userDao.deleteByConfIdAndUserId(conferenceId, userId) }

    /** Puts each user in the conference's waiting-room requests with the given state (MeetingController's participant fetch). */
    suspend fun insertParticipants(userIds: List<String>, conferenceId: String, state: WaitingRoomState): Unit =
        withContext(Dispatchers.IO) {
            // All inserts commit together or not at all, and observers re-query once after the
            // commit. clock() is called per row, so the rows may carry different stamps.
            participantDao.transaction { userIds.forEach { participantDao.insertRequest(conferenceId, it, state, clock()) } }
        }

    /** The member stops speaking (PairSendLambda): UserJobsUpdater's job for a speaker sends it 10 s after the last audio message naming them. */
    suspend fun sendPendingUpdate(conferenceId: String, userId: String): Unit =
        withContext(Dispatchers.IO, body(PairSendLambda(this@MeetingRepository, conferenceId, userId, null)))

    /** The fetched participant list into the member rows: a known member's row refreshed, a new one added. */
    suspend fun updateParticipants(meetingName: String, participants: List<app.meeting3.RtcpMeetingsMember>): Unit =
        withContext(Dispatchers.IO) { SyncParticipantsCoroutine(this@MeetingRepository, participants, meetingName) }

    /** Adds the fetched participants to the conference's member rows. */
    suspend fun syncParticipants(meetingName: String, participants: List<app.meeting3.RtcpMeetingsMember>): Unit =
        withContext(Dispatchers.IO) { conferenceDao.insertMembers(meetingName, participants) }

    /*
     * The eight clears that empty the meeting's tables when it ends (MeetingController.clearRepository), each table
     * in its own transaction on IO; seven of them run this store's compiled delete bodies.
     */
    suspend fun clearParticipants(): Unit = withContext(Dispatchers.IO, body(WipeTaskRunner(this@MeetingRepository, null)))

    /**
     * Each clear suspends until its table is empty; callers run them one after another.
     */
    suspend fun clearChatMessages(): Unit = withContext(Dispatchers.IO, body(ScreenUnlockLambda(this@MeetingRepository, null)))

    suspend fun clearPolls(): Unit = withContext(Dispatchers.IO, body(ResetLambda(this@MeetingRepository, null)))

    suspend fun clearQuestions(): Unit = withContext(Dispatchers.IO, body(EndCallJob(this@MeetingRepository, null)))

    suspend fun clearReactions(): Unit = withContext(Dispatchers.IO, body(MeetingEndedAction(this@MeetingRepository, null)))

    suspend fun clearRecordings(): Unit = withContext(Dispatchers.IO, body(StopSessionAction(this@MeetingRepository, null)))

    /**
     * The only clear written inline. Its transaction means observers of this table re-query once,
     * after the delete commits.
     */
    suspend fun clearTranscripts(): Unit = withContext(Dispatchers.IO) { mediaDao.transaction { mediaDao.deleteAll() } }

    /**
     * The last of the clears, run on IO like the others.
     */
    suspend fun clearSession(): Unit = withContext(Dispatchers.IO, body(ShutdownCoroutine(this@MeetingRepository, null)))

    /** A coroutine body of this store (a compiled suspend block over its scope) as the block withContext runs. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> body(block: Function2<*, *, *>) = block as suspend CoroutineScope.() -> T

    /**
     * Row mappers passed to queries by reference. Each parameter list must match the columns its
     * query hands over, in order and type.
     */
    companion object {

        /**
         * The converted quality and priority can be null, which is how getUsersByIds drops
         * incomplete rows.
         */
        @JvmStatic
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
         * joinedAtMillis, confId and status are accepted only to fit the column list; the state is
         * always SPEAK.
         */
        @JvmStatic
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
         * Keeps the stored share type; the timestamps, status and conference id are unused.
         */
        @JvmStatic
        fun shareRequest(
            joinedAtMillis: Long,
            confId: String,
            userId: String,
            shareType: ShareContentType,
            status: Long,
            meetingId: String?,
        ) = RtcpMeetingShareRequest(userId, meetingId, shareType)

        /**
         * The same shape as speakRequest, but the state comes from the stored requestType column.
         */
        @JvmStatic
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
