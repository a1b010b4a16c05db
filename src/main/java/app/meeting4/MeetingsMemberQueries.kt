package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import kotlin.jvm.functions.FunctionN

/**
 * Queries of the member table (MeetingsMemberEntity.sq). Each read hands back one of the Query
 * classes beside this file; each write notifies the listeners of MeetingsMemberEntity.
 */
class MeetingsMemberQueries(
    driver: SqlDriver,
    private val MeetingsMemberEntityAdapter: MeetingTypeAdapters,
) : TransacterImpl(driver) {
    // The transacter keeps its driver protected; the Query classes read it through the extension below.
    internal val queryDriver = driver

    internal fun queryArguments(count: Int): String = createArguments(count)

    /** True when the conference holds a 'user' row for userId. */
    fun queryMemberState(confId: String, userId: String): Query<Boolean> =
        IsMemberUserViewTypeAvailableQuery(this, confId, userId) { cursor -> cursor.getBoolean(0)!! }

    /** The conference's 'user' rows, members with a waiting request other than approved_waiting_room left out. */
    fun getMeetingMembersCount(confId: String): Query<Long> =
        MeetingsCountQuery(this, confId) { cursor -> cursor.getLong(0)!! }

    /** True when the member's stored role is CALL_PARTICIPANT. */
    fun queryMemberRow(confId: String, userId: String): Query<Boolean> =
        IsMemberAlreadyParticipantQuery(this, confId, userId) { cursor -> cursor.getBoolean(0)!! }

    /**
     * The conference's members whose name matches the LIKE pattern, guests without a role left out;
     * the mapper gets the 31 columns of the row in SELECT order.
     */
    fun <T : Any> searchMembers(confId: String, searchQuery: String, mapper: FunctionN<T>): Query<T> =
        MeetingMembersQuery(this, confId, searchQuery) { cursor -> mapper.invoke(*memberColumns(cursor, 31)) }

    /** True when the member's 'user' row is ringing. */
    fun queryMemberByUser(confId: String, userId: String): Query<Boolean> =
        MeetingRingingQuery(this, confId, userId) { cursor -> cursor.getBoolean(0)!! }

    /** The member's 'user' row with its spotlight and pin marks; the mapper gets its 31 columns in SELECT order. */
    fun <T : Any> queryMemberFull(confId: String, userId: String, mapper: FunctionN<T>): Query<T> =
        SingleUserMeetingMemberQuery(this, confId, userId) { cursor -> mapper.invoke(*memberColumns(cursor, 31)) }

    /** The role of the member's 'user' row. */
    fun <T : Any> queryMemberRowByUser(confId: String, userId: String, mapper: (role: CallRole) -> T): Query<T> =
        SingleUserMeetingMemberRoleQuery(this, confId, userId) { cursor ->
            mapper(MeetingsMemberEntityAdapter.roleAdapter.decode(cursor.getString(0)!!))
        }

    /** userId, downstreamQuality and downstreamPriority of the listed members' 'user' rows. */
    fun <T : Any> queryMembersByUsers(
        confId: String,
        userIds: Collection<String>,
        mapper: (userId: String, downstreamQuality: Long?, downstreamPriority: Long?) -> T,
    ): Query<T> = DownstreamSubscriptionsQuery(this, confId, userIds) { cursor ->
        mapper(cursor.getString(0)!!, cursor.getLong(1), cursor.getLong(2))
    }

    /** The conference's members whose name matches the LIKE pattern (roleless guests kept); the mapper gets 31 columns. */
    fun <T : Any> searchMemberRows(confId: String, searchQuery: String, mapper: FunctionN<T>): Query<T> =
        MeetingsMemberQuery2(this, confId, searchQuery) { cursor -> mapper.invoke(*memberColumns(cursor, 31)) }

    /** The conference's stage: its first [limit] members by stage position; the mapper gets the row's 28 columns. */
    fun <T : Any> queryMemberBasic(confId: String, limit: Int, mapper: FunctionN<T>): Query<T> =
        StageMembersQuery(this, confId, limit.toLong()) { cursor -> mapper.invoke(*memberColumns(cursor, 28)) }

    /** The members off a stage of [limit] whose name matches the pattern; the mapper gets 31 columns. */
    fun <T : Any> searchMembersAfter(confId: String, limit: Int, searchQuery: String, mapper: FunctionN<T>): Query<T> =
        MeetingMembersExcludingStageQuery(this, confId, limit.toLong(), searchQuery) { cursor ->
            mapper.invoke(*memberColumns(cursor, 31))
        }

    /** As [searchMembersAfter], roleless guests left out. */
    fun <T : Any> searchMembersPaged(confId: String, limit: Int, searchQuery: String, mapper: FunctionN<T>): Query<T> =
        MeetingMembersSearchQuery(this, confId, limit.toLong(), searchQuery) { cursor ->
            mapper.invoke(*memberColumns(cursor, 31))
        }

    /** The grid: members neither pinned (globally or locally) nor waiting, by first join; the mapper gets 28 columns. */
    fun <T : Any> queryMemberRows(confId: String, mapper: FunctionN<T>): Query<T> =
        GridMembersQuery(this, confId) { cursor -> mapper.invoke(*memberColumns(cursor, 28)) }

    /** The conference's screen share member (its newest share row, ScreenSharerQuery); the mapper gets 28 columns. */
    fun selectParticipants(confId: String, mapper: FunctionN<*>): Query<app.meeting3.RtcpMeetingsMember> =
        ScreenSharerQuery(this, confId) { cursor -> mapper.invoke(*memberColumns(cursor, 28)) as app.meeting3.RtcpMeetingsMember }

    /** The user ids of the conference's hosts (primary and secondary admins). */
    fun queryMemberStreams(confId: String): Query<String> = AdminUserIdsQuery(this, confId) { cursor -> cursor.getString(0)!! }

    /** The user ids of the conference's co-hosts (secondary admins). */
    fun queryActiveSpeakers(confId: String): Query<String> =
        SecondaryAdminUserIdsQuery(this, confId) { cursor -> cursor.getString(0)!! }

    /** Removes the member's row of the given view type. */
    fun deleteMember(confId: String, userId: String, viewType: ShareSourceType) {
        driver.execute(null, "DELETE FROM MeetingsMemberEntity WHERE confId = ? AND userId = ? AND viewType = ?", 3) {
            bindString(0, confId)
            bindString(1, userId)
            bindString(2, MeetingsMemberEntityAdapter.viewTypeAdapter.encode(viewType))
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** Removes every member row (the meeting's end clears the store). */
    fun deleteAll() {
        driver.execute(null, "DELETE FROM MeetingsMemberEntity", 0)
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** Clears the ringing flag of every member of the conference. */
    fun clearRinging(confId: String) {
        driver.execute(null, "UPDATE MeetingsMemberEntity SET ringing = 0 WHERE confId = ?", 1) {
            bindString(0, confId)
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** The listed co-hosts go back to participants. */
    fun demoteParticipants(confId: String, userIds: List<String>) = demoteSecondaryAdmins(confId, "IN", userIds)

    /** The co-hosts not listed go back to participants. */
    fun demoteExceptSecondary(confId: String, userIds: List<String>) = demoteSecondaryAdmins(confId, "NOT IN", userIds)

    private fun demoteSecondaryAdmins(confId: String, match: String, userIds: List<String>) {
        driver.execute(
            null,
            "UPDATE MeetingsMemberEntity SET role = ? WHERE confId = ? AND role = ? AND userId $match ${createArguments(userIds.size)}",
            3 + userIds.size,
        ) {
            bindString(0, MeetingsMemberEntityAdapter.roleAdapter.encode(CallRole.PARTICIPANT))
            bindString(1, confId)
            bindString(2, MeetingsMemberEntityAdapter.roleAdapter.encode(CallRole.SECONDARY_ADMIN))
            userIds.forEachIndexed { index, userId -> bindString(index + 3, userId) }
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** Adds each listed member to the conference (a member already there keeps its row). */
    fun insertMembers(confId: String, members: List<RtcpMeetingsMember>) {
        members.forEach { member ->
            insertMemberIfAbsent(
                confId, member.rtcpUserId, member.name, member.viewType, member.memberType, member.role,
                member.audioEnabled, member.enableAudioRestricted, member.enableVideoRestricted, member.videoEnabled,
                member.speaking, System.currentTimeMillis(), member.stageStreamId, member.gridStreamId,
                member.firstJoinedTime, member.joinedTime, member.deviceType, member.aclName, member.aclValue?.toLong(),
            )
        }
    }

    /** Sets or clears the ringing flag of the member's rows in the conference. */
    fun setRinging(isRinging: Boolean, confId: String, userId: String) {
        driver.execute(null, "UPDATE MeetingsMemberEntity SET ringing = ? WHERE confId = ? AND userId = ?", 3) {
            bindBoolean(0, isRinging)
            bindString(1, confId)
            bindString(2, userId)
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /**
     * Adds the member unless the conference already holds a row for the same user and view type
     * (the unique index), so a repeated insert keeps the first row.
     */
    fun insertMemberIfAbsent(
        confId: String,
        userId: String,
        name: String?,
        viewType: ShareSourceType,
        memberType: MemberType,
        role: CallRole,
        audioEnabled: Boolean,
        enableAudioRestricted: Boolean,
        enableVideoRestricted: Boolean,
        videoEnabled: Boolean,
        speaking: Boolean,
        now: Long,
        stageStreamId: String?,
        gridStreamId: String?,
        firstJoinedTime: Long?,
        joinedTime: Long?,
        deviceType: DeviceType,
        aclName: String?,
        aclValue: Long?,
    ) {
        driver.execute(
            null,
            """
            |INSERT OR IGNORE INTO MeetingsMemberEntity(confId, userId, name, viewType, memberType, role, audioEnabled,
            |    enableAudioRestricted, enableVideoRestricted, videoEnabled, speaking, addedTime, stageStreamId,
            |    gridStreamId, firstJoinedTime, joinedTime, deviceType, aclName, aclValue)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            19,
        ) {
            bindString(0, confId)
            bindString(1, userId)
            bindString(2, name)
            bindString(3, MeetingsMemberEntityAdapter.viewTypeAdapter.encode(viewType))
            bindString(4, MeetingsMemberEntityAdapter.memberTypeAdapter.encode(memberType))
            bindString(5, MeetingsMemberEntityAdapter.roleAdapter.encode(role))
            bindBoolean(6, audioEnabled)
            bindBoolean(7, enableAudioRestricted)
            bindBoolean(8, enableVideoRestricted)
            bindBoolean(9, videoEnabled)
            bindBoolean(10, speaking)
            bindLong(11, now)
            bindString(12, stageStreamId)
            bindString(13, gridStreamId)
            bindLong(14, firstJoinedTime)
            bindLong(15, joinedTime)
            bindLong(16, MeetingsMemberEntityAdapter.deviceTypeAdapter.encode(deviceType))
            bindString(17, aclName)
            bindLong(18, aclValue)
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** Sets whether the member sends audio. */
    fun setAudioEnabled(flag: Boolean, confId: String, userId: String) = updateMember("audioEnabled = ?", 1, confId, userId) { bindBoolean(0, flag) }

    /** Sets whether the member sends video. */
    fun setVideoEnabled(flag: Boolean, confId: String, userId: String) = updateMember("videoEnabled = ?", 1, confId, userId) { bindBoolean(0, flag) }

    /** Sets or clears the member's audio restriction. */
    fun setAudioRestricted(flag: Boolean, confId: String, userId: String) =
        updateMember("enableAudioRestricted = ?", 1, confId, userId) { bindBoolean(0, flag) }

    /** Sets or clears the member's video restriction. */
    fun setVideoRestricted(flag: Boolean, confId: String, userId: String) =
        updateMember("enableVideoRestricted = ?", 1, confId, userId) { bindBoolean(0, flag) }

    /** Sets the audio restriction of every member of the conference but the listed ones. */
    fun setAudioRestrictedExcept(flag: Boolean, confId: String, userIds: List<String>) =
        updateMembers("enableAudioRestricted = ?", 1, confId, "NOT IN", userIds) { bindBoolean(0, flag) }

    /** Sets the video restriction of every member of the conference but the listed ones. */
    fun setVideoRestrictedExcept(flag: Boolean, confId: String, userIds: List<String>) =
        updateMembers("enableVideoRestricted = ?", 1, confId, "NOT IN", userIds) { bindBoolean(0, flag) }

    /** Sets the video restriction of the listed members. */
    fun setVideoRestrictedForUsers(flag: Boolean, confId: String, userIds: List<String>) =
        updateMembers("enableVideoRestricted = ?", 1, confId, "IN", userIds) { bindBoolean(0, flag) }

    /** Sets the ringing flag of every member of the conference but the listed ones. */
    fun setRingingExcept(flag: Boolean, confId: String, userIds: List<String>) =
        updateMembers("ringing = ?", 1, confId, "NOT IN", userIds) { bindBoolean(0, flag) }

    /** Turns off the audio of every member of the conference but the listed ones. */
    fun muteAudioExcept(confId: String, userIds: List<String>) = updateMembers("audioEnabled = 0", 0, confId, "NOT IN", userIds) {}

    /** The listed members speak now (the audio message; each is cleared 10 s later) and their audio weight rises by one. */
    fun incrementAudioWeight(confId: String, userIds: List<String>) =
        updateMembers("speaking = 1, audioWeight = audioWeight + 1", 0, confId, "IN", userIds) {}

    /** Every member but the listed ones goes back to the default stage position. */
    fun resetStagePositionExcept(confId: String, userIds: List<String>) =
        updateMembers("stagePosition = 9999", 0, confId, "NOT IN", userIds) {}

    /** Takes every member of the conference but the listed ones off the grid. */
    fun clearGridForOthers(confId: String, userIds: Collection<String>) =
        updateMembers("gridPageNumber = NULL, gridStreamId = NULL", 0, confId, "NOT IN", userIds) {}

    /** Makes the member a co-host. */
    fun promoteSecondaryAdmin(confId: String, userId: String) = updateRole(CallRole.SECONDARY_ADMIN, confId, userId)

    /** Sets the member's role. */
    fun updateRole(role: CallRole, confId: String, userId: String) =
        updateMember("role = ?", 1, confId, userId) { bindString(0, MeetingsMemberEntityAdapter.roleAdapter.encode(role)) }

    /** Sets the member's type. */
    fun updateMemberType(memberType: MemberType, confId: String, userId: String) =
        updateMember("memberType = ?", 1, confId, userId) { bindString(0, MeetingsMemberEntityAdapter.memberTypeAdapter.encode(memberType)) }

    /*
     * A fetched participant's refresh of its row (SyncParticipantsCoroutine), from the fullest data down: type, name,
     * device and ACL; type, name and device; type and name; type and device.
     */
    fun updateMemberAcl(memberType: MemberType, name: String?, deviceType: DeviceType, aclName: String, aclValue: Long, confId: String, userId: String) =
        updateMember("memberType = ?, name = ?, deviceType = ?, aclName = ?, aclValue = ?", 5, confId, userId) {
            bindString(0, MeetingsMemberEntityAdapter.memberTypeAdapter.encode(memberType))
            bindString(1, name)
            bindLong(2, MeetingsMemberEntityAdapter.deviceTypeAdapter.encode(deviceType))
            bindString(3, aclName)
            bindLong(4, aclValue)
        }

    fun queryMemberDeviceAlt(memberType: MemberType, name: String?, deviceType: DeviceType, confId: String, userId: String) =
        updateMember("memberType = ?, name = ?, deviceType = ?", 3, confId, userId) {
            bindString(0, MeetingsMemberEntityAdapter.memberTypeAdapter.encode(memberType))
            bindString(1, name)
            bindLong(2, MeetingsMemberEntityAdapter.deviceTypeAdapter.encode(deviceType))
        }

    fun queryStringsAlt(memberType: MemberType, name: String?, confId: String, userId: String) =
        updateMember("memberType = ?, name = ?", 2, confId, userId) {
            bindString(0, MeetingsMemberEntityAdapter.memberTypeAdapter.encode(memberType))
            bindString(1, name)
        }

    fun updateMemberDevice(memberType: MemberType, deviceType: DeviceType, confId: String, userId: String) =
        updateMember("memberType = ?, deviceType = ?", 2, confId, userId) {
            bindString(0, MeetingsMemberEntityAdapter.memberTypeAdapter.encode(memberType))
            bindLong(1, MeetingsMemberEntityAdapter.deviceTypeAdapter.encode(deviceType))
        }

    /** The member is no longer speaking. */
    fun clearSpeakingForUser(confId: String, userId: String) = updateMember("speaking = 0", 0, confId, userId) {}

    /** Places the member on the stage at the given position with its stage stream. */
    fun updateStage(stagePosition: Long, stageStreamId: String?, confId: String, userId: String) =
        updateMember("stagePosition = ?, stageStreamId = ?", 2, confId, userId) {
            bindLong(0, stagePosition)
            bindString(1, stageStreamId)
        }

    /** Places the member on the grid page with its grid stream. */
    fun updateGridStream(gridPageNumber: Long, gridStreamId: String?, confId: String, userId: String) =
        updateMember("gridPageNumber = ?, gridStreamId = ?", 2, confId, userId) {
            bindLong(0, gridPageNumber)
            bindString(1, gridStreamId)
        }

    /** Stores the quality and priority the member's video is received at. */
    fun updateDownstream(downstreamQuality: Long, downstreamPriority: Long, confId: String, userId: String) =
        updateMember("downstreamQuality = ?, downstreamPriority = ?", 2, confId, userId) {
            bindLong(0, downstreamQuality)
            bindLong(1, downstreamPriority)
        }

    /** Removes the conference's rows of the given view type. */
    fun deleteByConfAndViewType(confId: String, viewType: ShareSourceType) {
        driver.execute(null, "DELETE FROM MeetingsMemberEntity WHERE confId = ? AND viewType = ?", 2) {
            bindString(0, confId)
            bindString(1, MeetingsMemberEntityAdapter.viewTypeAdapter.encode(viewType))
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** One member's row: the SET clause's setCount values bind first, then confId and userId. */
    private fun updateMember(set: String, setCount: Int, confId: String, userId: String, bindSet: SqlPreparedStatement.() -> Unit) {
        driver.execute(null, "UPDATE MeetingsMemberEntity SET $set WHERE confId = ? AND userId = ?", setCount + 2) {
            bindSet()
            bindString(setCount, confId)
            bindString(setCount + 1, userId)
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /** The conference's rows whose userId is (IN) or is not (NOT IN) in the list; SET values bind first. */
    private fun updateMembers(
        set: String,
        setCount: Int,
        confId: String,
        match: String,
        userIds: Collection<String>,
        bindSet: SqlPreparedStatement.() -> Unit,
    ) {
        driver.execute(
            null,
            "UPDATE MeetingsMemberEntity SET $set WHERE confId = ? AND userId $match ${createArguments(userIds.size)}",
            setCount + 1 + userIds.size,
        ) {
            bindSet()
            bindString(setCount, confId)
            userIds.forEachIndexed { index, userId -> bindString(setCount + 1 + index, userId) }
        }
        notifyQueries(MEMBER_TABLE_WRITE) { emit -> emit("MeetingsMemberEntity") }
    }

    /**
     * The member row's columns in SELECT order (pkId … downstreamPriority), the enum columns
     * decoded through the adapters; any columns past the 28th are the joined tables' userIds.
     */
    private fun memberColumns(cursor: SqlCursor, count: Int): Array<Any?> = Array(count) { index ->
        when (index) {
            0, 13, 14, 15 -> cursor.getLong(index)!!
            1, 2 -> cursor.getString(index)!!
            4 -> MeetingsMemberEntityAdapter.viewTypeAdapter.decode(cursor.getString(index)!!)
            5 -> MeetingsMemberEntityAdapter.memberTypeAdapter.decode(cursor.getString(index)!!)
            6 -> MeetingsMemberEntityAdapter.roleAdapter.decode(cursor.getString(index)!!)
            in 7..12 -> cursor.getBoolean(index)!!
            18, 19, 20, 21, 24, 26, 27 -> cursor.getLong(index)
            22 -> MeetingsMemberEntityAdapter.deviceTypeAdapter.decode(cursor.getLong(index)!!)
            else -> cursor.getString(index)
        }
    }

    companion object {
        private const val MEMBER_TABLE_WRITE = 1309516513

        // The statements' lambda bodies as their Java Function1 classes (MemberTableChanged*, *Mapper, ...) call them: a
        // write's notify emits the member table, as notifyQueries does; a reader maps the one column its SELECT reads.
        private fun emitMembers(emit: (String) -> Unit): Any = emit("MeetingsMemberEntity")
        @JvmStatic fun notifyMemberTableChanged(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedFirst(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedSecond(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedThird(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedFourth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedFifth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedSixth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedSeventh(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedEighth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedNinth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedTenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedEleventh(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedTwelfth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedThirteenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedFourteenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedFifteenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedSixteenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedSeventeenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedEighteenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedNineteenth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedTwentieth(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun notifyMemberTableChangedTwentyFirst(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun registerCallback(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun wrapObserver(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun wrapListener(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun getSingleByMapper(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun getAllSingleSpecial(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun getAllByMapper(emit: (String) -> Unit): Any = emitMembers(emit)
        @JvmStatic fun readBoolean(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
        @JvmStatic fun readFlagStatus(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
        @JvmStatic fun toSessionState(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
        @JvmStatic fun readString(cursor: SqlCursor): String = cursor.getString(0)!!
        @JvmStatic fun readStringPrimary(cursor: SqlCursor): String = cursor.getString(0)!!
        @JvmStatic fun readStringKey(cursor: SqlCursor): String = cursor.getString(0)!!
        @JvmStatic fun mapParticipant(cursor: SqlCursor): String = cursor.getString(0)!!
        @JvmStatic fun readLongAlt(cursor: SqlCursor): Long = cursor.getLong(0)!!
        @JvmStatic fun readLongPrimary(cursor: SqlCursor): Long = cursor.getLong(0)!!
        @JvmStatic fun readLongValue(cursor: SqlCursor): Long = cursor.getLong(0)!!
        @JvmStatic fun mapSessionEvent(cursor: SqlCursor): Long? = cursor.getLong(0)
    }
}

internal val MeetingsMemberQueries.driver: SqlDriver get() = queryDriver

// The "(?, ?, …)" list of a query taking a list of ids; the transacter keeps createArguments protected.
internal fun MeetingsMemberQueries.createArguments(count: Int): String = queryArguments(count)
