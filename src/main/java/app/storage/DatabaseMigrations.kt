package app.storage

import androidx.room.migration.Migration
import sqlhelper.SqlExecutor
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each migration moves the schema up exactly one version, so an upgrade from an older database
 * runs every step in between, in order, and each step may assume the columns added by the ones
 * before it.
 */
object DatabaseMigrations {

	/**
	 * Migration from version 1 to 2.
	 *
	 * Change made:
	 * * Add [app.storage.entity.ZennonixUserInfo.fromOldSDK] column
	 * Default value: [Int] 0
	 */
	internal val migration1To2 = object : Migration(1, 2) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// NOT NULL on an added column needs a non-null DEFAULT, which also fills every
			// existing row, so rows already stored read as fromOldSDK = 0.
			database.execSQL("ALTER TABLE ZennonixUserInfo ADD COLUMN fromOldSDK INTEGER NOT NULL DEFAULT 0")
		}
	}

	/**
	 * Migration from version 2 to 3.
	 *
	 * Change made:
	 * * Added:
	 *      * [app.storage.entity.EngagementStats.sessionStartTime] column
	 *        Default value: [Long] 0
	 *      * [app.storage.entity.CrashStats.sessionStartTime] column
	 *        Default value: [Long] 0
	 *      * [app.storage.entity.NonFatalStats.sessionStartTime] column
	 *        Default value: [Long] 0
	 */
	internal val migration2To3 = object : Migration(2, 3) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// Rows written before this version get sessionStartTime 0, so readers must treat 0 as
			// an unknown start time rather than a real timestamp.
			database.execSQL("ALTER TABLE EngagementStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
			database.execSQL("ALTER TABLE CrashStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
			database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
		}
	}

	/**
	 * Migration from version 3 to 4.
	 *
	 * Change made:
	 * * Added:
	 *      * [app.storage.entity.ZennonixUserInfo.orgId] column
	 *        Default value: empty [String]
	 *      * [app.storage.entity.ZennonixUserInfo.zennonixOrgId] column
	 *        Default value: empty [String]
	 */
	internal val migration3To4 = object : Migration(3, 4) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// Existing users get an empty orgId, which becomes part of the unique key on userId
			// and orgId in version 7.
			database.execSQL("ALTER TABLE ZennonixUserInfo ADD COLUMN orgId TEXT NOT NULL DEFAULT ''")
			database.execSQL("ALTER TABLE ZennonixUserInfo ADD COLUMN zennonixOrgId TEXT NOT NULL DEFAULT ''")
		}
	}

	/**
	 * Migration from version 4 to 5.
	 *
	 * Change made:
	 * * Added:
	 *      * [CrashStats.isJsCrash] column
	 *        Default value: [Boolean] [false]
	 *      * [NonFatalStats.isJsException] column
	 *        Default value: [Boolean] [false]
	 */
	internal val migration4To5 = object : Migration(4, 5) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// SQLite has no boolean type; the flag is stored as INTEGER with 0 meaning false.
			database.execSQL("ALTER TABLE CrashStats ADD COLUMN isJsCrash INTEGER NOT NULL DEFAULT 0")
			database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN isJsException INTEGER NOT NULL DEFAULT 0")

		}
	}

	/**
	 * Migration from version 5 to 6.
	 * Changes made:
	 * * Recreate CrashStats and NonFatalStats tables, keeping their rows
	 * * Add [app.storage.entity.AnrStats] table
	 */
	internal val migration5To6 = object : Migration(5, 6) {
		// The old tables are renamed first so the new ones can take their names; columns not
		// listed in the new definitions are dropped, so isJsCrash and isJsException data do not
		// survive this step.
		override fun migrate(database: SupportSQLiteDatabase) {
			// Rename tables
			database.execSQL("ALTER TABLE CrashStats RENAME TO temp_CrashStats")
			// Both renames must happen before either CREATE, because CREATE TABLE IF NOT EXISTS
			// would silently keep an old table still holding the name.
			database.execSQL("ALTER TABLE NonFatalStats RENAME TO temp_NonFatalStats")


			// Create new tables, copy the old rows and drop the old tables
			database.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
			// rowId is copied explicitly so existing row ids, and the AUTOINCREMENT sequence after
			// them, are kept.
			SqlExecutor.execStatements(database, "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)",
				"INSERT INTO `CrashStats` (`deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime` FROM temp_CrashStats",
				"INSERT INTO `NonFatalStats`(`deviceRowId`,`userRowId`,`sessionId`,`rowId`, `nonFatalJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`,`userRowId`,`sessionId`, `rowId`, `nonFatalJson`, `syncFailedCounter`,`sessionStartTime` FROM temp_NonFatalStats",
				"DROP TABLE temp_CrashStats")


			// temp_NonFatalStats can only be dropped after the INSERT above has read from it.
			database.execSQL("DROP TABLE temp_NonFatalStats")
			// ANRStats starts empty; nothing is copied into it.
			database.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")

		}
	}

	/**
	 * Migration from version 6 to 7.
	 * Changes made:
	 * * Add SysaTix table
	 * * Recreate ZennonixUserInfo table with an isCustomerTracked column and a unique index on userId and orgId
	 */
	internal val migration6To7 = object : Migration(6, 7) {
		override fun migrate(database: SupportSQLiteDatabase) {
			database.execSQL("CREATE TABLE IF NOT EXISTS `SysaTix` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")

			// The index has to exist before the copy so that INSERT OR IGNORE can act on it.
			database.execSQL("ALTER TABLE ZennonixUserInfo RENAME TO temp_ZennonixUserInfo")
			database.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `zennonixUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `zennonixOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL)")
			// Rows sharing a userId and orgId would break this index.
			database.execSQL("CREATE UNIQUE INDEX index_ZennonixUserInfo_userId_orgId ON `ZennonixUserInfo` (`userId`, `orgId`)")

			// OR IGNORE keeps the first row for each duplicate userId and orgId and silently
			// discards the rest. Every migrated user is marked isCustomerTracked = 1.
			database.execSQL("INSERT OR IGNORE INTO `ZennonixUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `zennonixUserId`, `orgId`, `zennonixOrgId`, `fromOldSDK`, `isCustomerTracked`) SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `zennonixUserId`, `orgId`, `zennonixOrgId`, `fromOldSDK`, 1 FROM temp_ZennonixUserInfo")
			database.execSQL("DROP TABLE temp_ZennonixUserInfo")
		}
	}

	/**
	 * Migration from version 7 to 8.
	 *
	 * Change made:
	 * * Added:
	 *      * [ZennonixUserInfo.userProperties] column
	 *        Default value: null
	 */
	internal val migration7To8 = object : Migration(7, 8) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// A nullable column needs no DEFAULT; existing rows get NULL.
			database.execSQL("ALTER TABLE ZennonixUserInfo ADD COLUMN userProperties TEXT")

		}
	}

	/**
	 * Migration from version 8 to 9.
	 *
	 * Change made:
	 * * Added:
	 *      * [EngagementStats.retryCount] column
	 *        Default value: [Int] [0]
	 *      * [EngagementStats.firstAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 *      * [EngagementStats.lastAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 * * Added:
	 *      * [AnrStats.retryCount] column
	 *        Default value: [Int] [0]
	 *      * [AnrStats.firstAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 *      * [AnrStats.lastAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 * * Added:
	 *      * [CrashStats.retryCount] column
	 *        Default value: [Int] [0]
	 *      * [CrashStats.firstAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 *      * [CrashStats.lastAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 * * Added:
	 *      * [NonFatalStats.retryCount] column
	 *        Default value: [Int] [0]
	 *      * [NonFatalStats.firstAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 *      * [NonFatalStats.lastAttemptTimestamp] column
	 *        Default value: [Long] [0]
	 */
	internal val migration8To9 = object : Migration(8, 9) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// Engagement stats
			database.execSQL("ALTER TABLE EngagementStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
			database.execSQL("ALTER TABLE EngagementStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
			database.execSQL("ALTER TABLE EngagementStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

			// Anr, crash and non fatal stats
			SqlExecutor.execStatements(database, "ALTER TABLE ANRStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0",
				"ALTER TABLE ANRStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
				"ALTER TABLE ANRStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
				"ALTER TABLE CrashStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")

			// The ALTER statements are split across several calls, but together they still add
			// each of the three columns to every table exactly once.
			SqlExecutor.execStatements(database, "ALTER TABLE CrashStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
				"ALTER TABLE CrashStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
				"ALTER TABLE NonFatalStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0",
				"ALTER TABLE NonFatalStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

			database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

		}
	}

	/**
	 * Migration from version 9 to 10.
	 * Recreates the ZennonixUserInfo table with its userProperties column and the unique index on userId and orgId.
	 */
	internal val migration9To10 = object : Migration(9, 10) {
		override fun migrate(database: SupportSQLiteDatabase) {
			// Index names are global in SQLite and the index follows its table through a rename,
			// so it is dropped first or the CREATE below would fail.
			database.execSQL("DROP INDEX IF EXISTS index_ZennonixUserInfo_userId_orgId")

			database.execSQL("ALTER TABLE ZennonixUserInfo RENAME TO temp_ZennonixUserInfo")
			database.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `zennonixUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `zennonixOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)")
			database.execSQL("CREATE UNIQUE INDEX index_ZennonixUserInfo_userId_orgId ON `ZennonixUserInfo` (`userId`, `orgId`)")

			// isCustomerTracked is copied from the old
			// table along with the other columns.
			database.execSQL("INSERT OR IGNORE INTO `ZennonixUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `zennonixUserId`, `orgId`, `zennonixOrgId`, `fromOldSDK`, `isCustomerTracked`, `userProperties`) SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `zennonixUserId`, `orgId`, `zennonixOrgId`, `fromOldSDK`, `isCustomerTracked`, `userProperties` FROM temp_ZennonixUserInfo")
			database.execSQL("DROP TABLE temp_ZennonixUserInfo")
		}
	}

}
