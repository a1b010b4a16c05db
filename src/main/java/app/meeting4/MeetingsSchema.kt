/*
 * Defines the SQLDelight schema for the meeting tables: create builds every table and unique index
 * in its current layout in one pass, while migrate upgrades an older database step by step.
 * migrate splits the range from oldVersion to newVersion at each AfterVersion callback. It calls
 * migrateVersions for the schema steps before a callback, then runs the callback, then continues
 * from the next version. migrateVersions keys each step by the version it upgrades from, so step k
 * runs for any range where oldVersion <= k < newVersion. Step 14 is the last one and brings the
 * database to the version of 15 reported by version.
 */
package app.meeting4

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

object MeetingsSchema: SqlSchema<QueryResult.Value<Unit>> {
	/**
	 * Each statement is issued with a null identifier, so the driver does not cache it, and with
	 * zero bound parameters. The columns of every table here match what migrateVersions leaves at
	 * version 15, so a new database and an upgraded one hold the same columns.
	 */
	override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
		driver.execute(null, """CREATE TABLE IF NOT EXISTS GlobalPinMemberEntity(
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    addedTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		driver.execute(null, """CREATE TABLE IF NOT EXISTS LocalPinMemberEntity(
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    addedTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		// Defaults fill any column an insert leaves out. name, the two stream ids, gridPageNumber,
		// the join times, pinnedSeq, the acl columns, sourceId and the downstream columns are the
		// only nullable ones.
		driver.execute(null, """CREATE TABLE IF NOT EXISTS MeetingsMemberEntity(
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    name TEXT,
    |    viewType TEXT NOT NULL DEFAULT 'user',
    |    memberType TEXT NOT NULL DEFAULT 'silent',
    |    role TEXT NOT NULL DEFAULT 'NONE',
    |    audioEnabled INTEGER NOT NULL DEFAULT 1,
    |    enableAudioRestricted INTEGER NOT NULL DEFAULT 0,
    |    enableVideoRestricted INTEGER NOT NULL DEFAULT 0,
    |    videoEnabled INTEGER NOT NULL DEFAULT 1,
    |    speaking INTEGER NOT NULL DEFAULT 0,
    |    ringing INTEGER NOT NULL DEFAULT 0,
    |    addedTime INTEGER NOT NULL,
    |    audioWeight INTEGER NOT NULL DEFAULT 0,
    |    stagePosition INTEGER NOT NULL DEFAULT 9999,
    |    stageStreamId TEXT,
    |    gridStreamId TEXT,
    |    gridPageNumber INTEGER,
    |    firstJoinedTime INTEGER,
    |    joinedTime INTEGER,
    |    pinnedSeq INTEGER,
    |    deviceType INTEGER NOT NULL DEFAULT -1,
    |    aclName TEXT,
    |    aclValue INTEGER,
    |    sourceId TEXT,
    |    downstreamQuality INTEGER,
    |    downstreamPriority INTEGER
    |)""".trimMargin(), 0)
		// There is no unique index on this table, so each ring message adds a new row, and one
		// confId and userId pair may have many rows.
		driver.execute(null, """CREATE TABLE IF NOT EXISTS MeetingsMemberRingLogEntity (
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    ringing INTEGER NOT NULL DEFAULT 0,
    |    messageTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		driver.execute(null, """CREATE TABLE ShareRequestMemberEntity (
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    shareType TEXT NOT NULL DEFAULT 'none',
    |    addedTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		driver.execute(null, """CREATE TABLE IF NOT EXISTS SpeakRequestMemberEntity (
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    addedTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		driver.execute(null, """CREATE TABLE IF NOT EXISTS SpotLightMemberEntity(
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    addedTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		driver.execute(null, """CREATE TABLE IF NOT EXISTS WaitingRequestMemberEntity (
    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    |    confId TEXT NOT NULL,
    |    userId TEXT NOT NULL,
    |    requestType TEXT NOT NULL DEFAULT 'none',
    |    addedTime INTEGER NOT NULL
    |)""".trimMargin(), 0)
		// Each unique index lets a userId appear at most once per confId in its table, so a second
		// insert for the same pair violates the constraint.
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexGlobalPinConfIdUserId ON GlobalPinMemberEntity (confId, userId)", 0)
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexLocalPinConfIdUserId ON LocalPinMemberEntity (confId, userId)", 0)
		// Putting viewType in the key lets one user hold several rows in the same conference, one
		// per viewType, for example one row with the default 'user' and one with another value.
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexParticipantConfIdUserIdViewType ON MeetingsMemberEntity (confId, userId, viewType)", 0)
		// shareType is part of the key, so one user may hold one request per share type in a
		// conference.
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexShareRequestConfIdUserIdType ON ShareRequestMemberEntity (confId, userId, shareType)", 0)
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexSpeakRequestConfIdUserId ON SpeakRequestMemberEntity (confId, userId)", 0)
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexSpotlightConfIdUserId ON SpotLightMemberEntity (confId, userId)", 0)
		driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexWaitingRequestConfIdUserId ON WaitingRequestMemberEntity (confId, userId)", 0)
		return QueryResult.Unit
	}

	/**
	 * Example: oldVersion 3, newVersion 15 and one callback with afterVersion 6. The filter keeps
	 * it, since 3 <= 6 < 15. The fold runs migrateVersions(3, 7), which applies steps 3 to 6, then
	 * runs the callback and yields 7. Because 7 < 15, migrateVersions(7, 15) then applies steps 7
	 * to 14. With no callbacks the fold yields oldVersion and the whole range runs in one call. If
	 * the last callback ends exactly at newVersion, takeIf gives null and nothing more runs.
	 */
	override fun migrate(
		driver: SqlDriver,
		oldVersion: Long,
		newVersion: Long,
		vararg callbacks: AfterVersion,
	): QueryResult.Value<Unit> {
		// Run the schema steps up to each callback's version, then the callback itself
		callbacks.filter { oldVersion <= it.afterVersion && it.afterVersion < newVersion }
			.sortedWith(CallbackVersionComparator(0))
			.fold(oldVersion) { lastVersion: Long, callback: AfterVersion ->
				migrateVersions(driver, lastVersion, callback.afterVersion + 1)
				// This runs after the steps through afterVersion have been applied, so the
				// callback sees the schema at afterVersion + 1.
				callback.block(driver)
				// The fold needs callbacks in ascending afterVersion order, because this value
				// becomes the start of the next callback's range.
				callback.afterVersion + 1
			}.takeIf { it < newVersion }?.also { lastVersion ->
				migrateVersions(driver, lastVersion, newVersion)
			}
		return QueryResult.Unit
	}

	/**
	 * When migrate is called with this as newVersion, a new step k only runs if this value is at
	 * least k + 1.
	 */
	override val version: Long
		get() = 15

	// Applies every schema step whose version lies between oldVersion and newVersion
	private fun migrateVersions(driver: SqlDriver, oldVersion: Long, newVersion: Long) {
		// Step 2 discards RequestsEntity and its rows and replaces it with RequestMemberEntity,
		// which step 5 drops in turn.
		if (oldVersion <= 2 && newVersion > 2) {
			driver.execute(null, "DROP TABLE IF EXISTS RequestsEntity", 0)
			driver.execute(null, """CREATE TABLE IF NOT EXISTS RequestMemberEntity(
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    requestType TEXT NOT NULL DEFAULT 'none',
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexRequestConfIdUserIdRequestType ON RequestMemberEntity (confId, userId, requestType)", 0)
			driver.execute(null, """CREATE TABLE IF NOT EXISTS SpotLightMemberEntity(
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexSpotlightConfIdUserId ON SpotLightMemberEntity (confId, userId)", 0)
		}
		// Step 3 drops MeetingsMemberEntity with its rows and rebuilds it in an older layout.
		// Steps 6, 8, 9, 12, 13 and 14 then add the remaining columns. A migrated table therefore
		// ends with the same columns as create, but with enableVideoRestricted placed after
		// pinnedSeq.
		if (oldVersion <= 3 && newVersion > 3) {
			driver.execute(null, "DROP TABLE IF EXISTS MeetingsMemberEntity", 0)
			driver.execute(null, """CREATE TABLE IF NOT EXISTS MeetingsMemberEntity(
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    name TEXT,
			    |    viewType TEXT NOT NULL DEFAULT 'user',
			    |    memberType TEXT NOT NULL DEFAULT 'silent',
			    |    role TEXT NOT NULL DEFAULT 'NONE',
			    |    audioEnabled INTEGER NOT NULL DEFAULT 1,
			    |    enableAudioRestricted INTEGER NOT NULL DEFAULT 0,
			    |    videoEnabled INTEGER NOT NULL DEFAULT 1,
			    |    speaking INTEGER NOT NULL DEFAULT 0,
			    |    ringing INTEGER NOT NULL DEFAULT 0,
			    |    addedTime INTEGER NOT NULL,
			    |    audioWeight INTEGER NOT NULL DEFAULT 0,
			    |    stagePosition INTEGER NOT NULL DEFAULT 9999,
			    |    stageStreamId TEXT,
			    |    gridStreamId TEXT,
			    |    gridPageNumber INTEGER
			    |)""".trimMargin(), 0)
			// Dropping the table also dropped its index, so this statement does build the index
			// again.
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexParticipantConfIdUserIdViewType ON MeetingsMemberEntity (confId, userId, viewType)", 0)
		}
		if (oldVersion <= 4 && newVersion > 4) {
			// The ring log starts empty on upgrade and gets no unique index, the same as in
			// create.
			driver.execute(null, """CREATE TABLE IF NOT EXISTS MeetingsMemberRingLogEntity (
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    ringing INTEGER NOT NULL DEFAULT 0,
			    |    messageTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
		}

		if (oldVersion <= 5 && newVersion > 5) {
			// Step 5 splits the single request table into waiting and speak tables. Dropping
			// RequestMemberEntity also removes its rows and its step-2 index.
			driver.execute(null, "DROP TABLE IF EXISTS RequestMemberEntity", 0)
			driver.execute(null, """CREATE TABLE IF NOT EXISTS WaitingRequestMemberEntity (
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    requestType TEXT NOT NULL DEFAULT 'none',
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexWaitingRequestConfIdUserId ON WaitingRequestMemberEntity (confId, userId)", 0)
			// This first SpeakRequestMemberEntity still has requestType; step 7 rebuilds it
			// without that column.
			driver.execute(null, """CREATE TABLE IF NOT EXISTS SpeakRequestMemberEntity (
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    requestType TEXT NOT NULL DEFAULT 'none',
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexSpeakRequestConfIdUserId ON SpeakRequestMemberEntity (confId, userId)", 0)
		}

		if (oldVersion <= 6 && newVersion > 6) {
			// Nullable columns added by ALTER hold NULL in rows that already exist.
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN firstJoinedTime INTEGER", 0)
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN joinedTime INTEGER", 0)
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN pinnedSeq INTEGER", 0)
		}

		if (oldVersion <= 7 && newVersion > 7) {
			// The table is rebuilt rather than altered because step 7 removes the requestType
			// column, so existing speak requests are discarded.
			driver.execute(null, "DROP TABLE IF EXISTS SpeakRequestMemberEntity", 0)
			driver.execute(null, """CREATE TABLE IF NOT EXISTS SpeakRequestMemberEntity (
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexSpeakRequestConfIdUserId ON SpeakRequestMemberEntity (confId, userId)", 0)

			// ShareRequestMemberEntity first appears here with requestType; step 11 swaps that
			// column for shareType.
			driver.execute(null, """CREATE TABLE ShareRequestMemberEntity (
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    requestType TEXT NOT NULL DEFAULT 'none',
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexShareRequestConfIdUserIdType ON ShareRequestMemberEntity (confId, userId, requestType)", 0)

		}

		if (oldVersion <= 8 && newVersion > 8) {
			driver.execute(null, """CREATE TABLE IF NOT EXISTS GlobalPinMemberEntity(
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexGlobalPinConfIdUserId ON GlobalPinMemberEntity (confId, userId)", 0)
			// SQLite only accepts a NOT NULL ADD COLUMN with a non-null default, and existing rows
			// get 0.
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN enableVideoRestricted INTEGER NOT NULL DEFAULT 0", 0)
		}

		if (oldVersion <= 9 && newVersion > 9) {
			// Existing member rows take the default -1.
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN deviceType INTEGER NOT NULL DEFAULT -1", 0)
		}

		if (oldVersion <= 10 && newVersion > 10) {
			driver.execute(null, """CREATE TABLE IF NOT EXISTS LocalPinMemberEntity(
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexLocalPinConfIdUserId ON LocalPinMemberEntity (confId, userId)", 0)
		}

		if (oldVersion <= 11 && newVersion > 11) {
			// Dropping the table also drops the step-7 index of the same name. The IF NOT EXISTS
			// at the end therefore builds a new index over shareType instead of keeping the one
			// over requestType. Any share requests stored before are lost.
			driver.execute(null, "DROP TABLE IF EXISTS ShareRequestMemberEntity", 0)
			driver.execute(null, """CREATE TABLE ShareRequestMemberEntity (
			    |    pkId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			    |    confId TEXT NOT NULL,
			    |    userId TEXT NOT NULL,
			    |    shareType TEXT NOT NULL DEFAULT 'none',
			    |    addedTime INTEGER NOT NULL
			    |)""".trimMargin(), 0)
			driver.execute(null, "CREATE UNIQUE INDEX IF NOT EXISTS IndexShareRequestConfIdUserIdType ON ShareRequestMemberEntity (confId, userId, shareType)", 0)

		}

		if (oldVersion <= 12 && newVersion > 12) {
			// Steps 12 to 14 only append nullable columns, so existing member rows keep their data
			// and hold NULL in the new fields.
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN aclName TEXT", 0)
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN aclValue INTEGER", 0)
		}

		if (oldVersion <= 13 && newVersion > 13) {
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN sourceId TEXT", 0)
		}

		if (oldVersion <= 14 && newVersion > 14) {
			// The columns of this last step match the final two in create.
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN downstreamQuality INTEGER", 0)
			driver.execute(null, "ALTER TABLE MeetingsMemberEntity ADD COLUMN downstreamPriority INTEGER", 0)
		}

	}
}
