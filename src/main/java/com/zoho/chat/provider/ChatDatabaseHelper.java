/*
 * Creates and migrates the SQLite schema of the chat client's local store: contacts, chat lists,
 * messages, channels, bots, reminders, reactions and related tables. SQLiteOpenHelper calls
 * onCreate on a file with no schema, and calls onUpgrade when the stored version is below the one
 * passed to the constructor. onUpgrade rebuilds from scratch through dropAllTables and onCreate
 * when the old version is below 24. It then runs a long fixed list of ADD COLUMN and CREATE TABLE
 * steps, each in its own try, so a step whose column or table already exists throws and is
 * skipped. A few version-gated steps, and dropAllTables, also remove sync keys from
 * SharedPreferences fetched through UserSessionStore, keyed either by databaseName or by the
 * current session id.
 */
package com.zoho.chat.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.chat.sync.UserSessionStore;

/**
 * Extends SQLiteOpenHelper, so the platform opens the file lazily and runs onCreate or onUpgrade
 * inside a transaction before handing out the database; the two shared fields are set only by the
 * constructors.
 */
public class ChatDatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Schema version constant; every threshold tested in onUpgrade (24, 38, 52, 62, 64) lies below
	 * it, while the helper itself uses whatever version its constructor receives.
	 */
	public static final int VERSION = 74;
	
	public Context context;
	/**
	 * File name given to the constructor; dropAllTables and the oldVersion < 24 branch pass it to
	 * UserSessionStore.getMeetingPrefsCurrent to find the preferences they edit, while the other
	 * version-gated branches use the current session id instead.
	 */
	public String databaseName;
	
	
	/**
	 * Passes null as the cursor factory, so the default one is used; a version higher than the one
	 * stored in the file is what makes the helper call onUpgrade.
	 */
	public ChatDatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
		this.context = context;
		this.databaseName = name;
	}

	/**
	 * Same as the three-argument form but with a caller-chosen cursor factory, which
	 * SQLiteOpenHelper uses for queries on this database.
	 */
	public ChatDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
		this.databaseName = name;
	}
	
	/**
	 * Builds the full current schema with no per-statement error handling, so the first failing
	 * statement aborts the rest. A plain CREATE TABLE throws when the table exists, so the rebuild
	 * path in onUpgrade needs each table created here without IF NOT EXISTS to be gone before it
	 * calls this method.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Contact list table. No column is UNIQUE, so a contact inserted twice becomes two rows;
		// priority reads 0 for rows that do not set it.
		db.execSQL("CREATE TABLE " + DbTables.CONTACTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ZUID TEXT , ZOID TEXT, "
				+ "DNAME TEXT, SCODE INT  , STYPE INT  , UC INT  , MARKFORDEL INT  , SMSG TEXT , EMAIL TEXT , "
				+ "PROTOCOL TEXT , CHECKSUM INT  , PHOTOURL TEXT , "
				+ "CHATCOUNT INT " +
				", priority INT DEFAULT 0" +
				",EXTRAS TEXT   )");


		// One row per chat in the chat list. CHATID is NOT NULL and UNIQUE, so a plain insert of a
		// chat id already present fails with a constraint error instead of adding a second row.
		// Columns such as LRMSGUID, CREATOR and ISGUESTCHAT also appear in onUpgrade's ADD COLUMN
		// steps, which bring older files to the same column set.
		db.execSQL("CREATE TABLE " + DbTables.CHAT_HISTORY
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT not null UNIQUE,TITLE TEXT, TYPE INT, "
				+ "LMSGINFO TEXT , "
				+ "CSTATUS INT, LMTIME INT , UNREAD INT  , "
				+ "ACTIVEPARTICIPANTS TEXT  ,"
				+ "ACTPARTSENDERID TEXT  ,"
				+ "PARTICIPANTSCOUNT INT  ,"
				+ "SYNC INT  , "
				+ "ISPRIVATE INT  , "
				+ "ISTYPING TEXT  , "
				+ "DRAFT TEXT , "
				+ "DRAFTTIME INT , "
				+ "MUTEINTERVAL INT  , "
				+ "CTYPE INT  ,"
                + "LSENDER TEXT ,"
                + "TYPINGSTIME INT  ,"
                + "DELETED INT  ,"
                + "CLEARED INT, "
                + "USTATUS TEXT  ,"
                + "PINNED TEXT  ,"
                + "UNREADTIME TEXT  ,"
                + "ADDINFO TEXT  ,"
				+ "IS_CUSTOM_GROUP INT DEFAULT 0," +
                "LMSGMETA TEXT "+
				",MSGMODIFIED TEXT  "+
				",SCROLLTIME TEXT  "+
					",ISGUESTCHAT INT DEFAULT 0," +
					"LRMSGUID TEXT  "+
					",CREATOR TEXT "+
				")");

		// Pinned-chat copy of the chat list; unlike CHAT_HISTORY its CHATID is not UNIQUE, and it
		// carries SEARCHKEY, SEARCHTIME and SYNCTIME columns.
		db.execSQL("CREATE TABLE " + DbTables.CHAT_PINNED_HISTORY
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT not null,TITLE TEXT, TYPE INT, "
				+ "LMSGINFO TEXT , "
				+ "LMTIME INT , "
				+ "CSTATUS INT, SYNCTIME INT , UNREAD INT  , "
				+ "CHAT_GROUPID INT  , "
				+ "ACTIVEPARTICIPANTS TEXT  ,"
				+ "PARTICIPANTSCOUNT INT  ,"
				+ "SYNC INT  , "
				+ "ISPRIVATE INT  , "
				+ "ISTYPING TEXT  , "
				+ "MUTEINTERVAL INT  ,"
				+ "SEARCHKEY TEXT  ,"
				+ "SEARCHTIME INT  ) ");

		// Search-result copy of the chat list. onUpgrade adds the same new columns to this table
		// and to CHAT_HISTORY side by side, for example DRAFTTIME, ADDINFO, MSGMODIFIED,
		// IS_CUSTOM_GROUP, LMSGMETA and SCROLLTIME; CHATID is not UNIQUE here.
		db.execSQL("CREATE TABLE " + DbTables.CHAT_SEARCH_HISTORY
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT not null,TITLE TEXT, TYPE INT, "
				+ "LMSGINFO TEXT , "
				+ "LMTIME INT , "
				+ "CSTATUS INT, SYNCTIME INT , UNREAD INT  , "
				+ "CHAT_GROUPID INT  , "
				+ "ACTIVEPARTICIPANTS TEXT  ,"
				+ "ACTPARTSENDERID TEXT  ,"
				+ "PARTICIPANTSCOUNT INT  ,"
				+ "SYNC INT  , "
				+ "ISPRIVATE INT  , "
				+ "ISTYPING TEXT  , "
				+ "DRAFT TEXT , "
				+ "DRAFTTIME INT , "
				+ "MUTEINTERVAL INT  ,"
				+ "CTYPE INT  , "
                + "DELETED INT  , "
                + "USTATUS TEXT  , "
                + "PINNED TEXT  ,"
                + "IS_CUSTOM_GROUP INT DEFAULT 0," +
                "LMSGMETA TEXT ,"+
                "ADDINFO TEXT  ,"
                +"MSGMODIFIED TEXT "+","
				+"SCROLLTIME TEXT "+")");


		// Message table. UNIQUE(CHATID, STIME) ON CONFLICT REPLACE means a second insert for the
		// same chat and time deletes the earlier row and stores the new one under a new _id:
		// inserting chat c1 at STIME 1000 twice leaves one row. SQLite treats NULLs as distinct in
		// UNIQUE constraints, so rows with a NULL STIME never replace each other. VISIBILITY
		// defaults to 1; FAILSHOWN, REVISION and IS_READ default to 0.
		db.execSQL("CREATE TABLE " + DbTables.CHAT_HISTORY_MESSAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ZUID TEXT not null, " +
				"CHATID TEXT not null," +
				"DNAME TEXT, MESSAGE TEXT  , " +
				"TYPE INT  not null, STIME INT , " +
				"MSGID TEXT ," +
				"ISPRIVATE INT ," +
				"STATUS INT ," +
				"META TEXT , " +
				"STAR INT , " +
				"LMTIME INT , " +
				"ISTEMP INT , " +
				"FILEPATH TEXT , " +
				"MSGUID TEXT , " +
				"VISIBILITY INT DEFAULT 1 " +
				",FAILSHOWN INT DEFAULT 0 " +
				",REVISION INT DEFAULT 0 " +
				",MODIFIED INT " +
				",TRANSLATE TEXT " +
				",IS_READ INT DEFAULT 0 "+
                ", UNIQUE(CHATID , STIME) ON CONFLICT REPLACE " +
				"  )");

		// All five data columns are NOT NULL, so an insert missing any of them fails.
		db.execSQL("CREATE TABLE " + DbTables.CONTACT_INVITE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ZUID TEXT not null ," +
				"DNAME TEXT not null ," +
				"EMAIL TEXT not null ," +
				"ZOID TEXT not null ," +
				"UC INTEGER not null )");

		// Search strings with their time; ID, TYPE and TITLE are also added by onUpgrade for files
		// that lack them.
		db.execSQL("CREATE TABLE " + DbTables.SEARCH_KEY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, SRCHSTR TEXT , SRCHTIME TEXT , " +
				"ID TEXT , " +
				"TYPE INT , " +
				"TITLE TEXT) ");

		// SENDER is the only required column besides the key.
		db.execSQL("CREATE TABLE " + DbTables.PUSH_NOTIFICATION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT" +
				",SENDER TEXT not null, DNAME TEXT, TITLE TEXT, TYPE INTEGER" +
				", MSG TEXT )");

		// Contact-style table; MARKFORDEL is TEXT here but INT in CONTACTS, and SQLite's type
		// affinity lets either column hold both kinds of value.
		db.execSQL("CREATE TABLE " + DbTables.PROJECTS_CHAT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ZUID TEXT , " +
				"DNAME TEXT, SCODE INT  , STYPE INT  , UC INT  , MARKFORDEL TEXT  , SMSG TEXT , EMAIL TEXT , " +
				"PROTOCOL TEXT , CHECKSUM INT  , PHOTOURL TEXT , " +
				"CHATCOUNT INT " +
				"  )");

		// Channel table keyed by the NOT NULL UNIQUE OCID. FLAG, OPEN, ROLEVSRULES and ST are also
		// added by onUpgrade; ST reads 1 for rows that omit it. IF NOT EXISTS keeps this statement
		// from failing when the table is already present.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.CHANNEL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, OCID TEXT not null UNIQUE," +
				"NAME TEXT, UN TEXT, DESC TEXT, CREATOR TEXT , TYPE INT, STATUS INT , CHATID TEXT , " +
				"PHOTOURL TEXT  , " +
				"CTIME INT  , " +
				"LMTIME INT  ," +
				"PCOUNT INT  ," +
				"ACOUNT INT  ,"+
                "LMINFO TEXT ,"+
                "ACTUSERS TEXT  ,"+
                "SCIDCOUNT TEXT ,"+
                "SCNAME TEXT ,"+
                "SCIDLIST TEXT ,"+
                "SYNC INT  ,"+
                "PHOTOID TEXT ,"+
                "SCOPEID TEXT ,"+
                "CHANUID TEXT  ,"+
                "TOTMSG INT   ,"+
                "UNREADMSGS INT ,"+
                "PERMISSIONS TEXT ,"+
                "CHANORGID TEXT ,"+
                "CURPERM INT ,"+
                "CURROLE INT ,"+
                "READ INT ,"+
                "UNREADTIME INT ,"+
                "ADDINFO TEXT ," +
				"FLAG INT ," +
				"OPEN INT ," +
				"ROLEVSRULES TEXT ," +
				"ST INT DEFAULT 1" +
				")");

		// Every column is required and none is unique, so repeated inserts add rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.CONTACT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CONID TEXT not null ," +
				"SIZE INTEGER not null ," +
				"ZUID TEXT not null )");

		// TAG and CUSTOMTAG are each UNIQUE on their own, so no two rows may share either value
		// even when the other differs; coordinates are stored as TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.GEOFENCING + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, TAG TEXT not null UNIQUE,CUSTOMTAG TEXT not null UNIQUE," +
				"LAT TEXT not null ," +
				"LNG TEXT not null ," +
				"RADIUS INTEGER not null )");

		// Command table keyed by a NOT NULL UNIQUE ID. onUpgrade drops it for files at version 62
		// or below and recreates it later with this same definition.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.COMMAND + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT not null UNIQUE," +
				"NAME TEXT not null,"+
				"TYPE TEXT ,"+
				"CREATOR TEXT  ,"+
				"HINT TEXT ,"+
				"CNAME TEXT     ,"+
				"CTIME INTEGER  ,"+
				"TEAMS TEXT     ,"+
				"LEVEL INTEGER  ,"+
				"OPTIONS TEXT ,"+
				"CHECKSUM INT            ,"+
				"HASSUGGEST INTEGER ,"+
				"CLICKTOSEND INTEGER ,"+
				"ALLOWEDTYPES TEXT ,"+
				"EXTENSION TEXT ,"+
				"PERMISSION INTEGER ,"+
				"PHOTOID TEXT )");



		// ORGID is NOT NULL UNIQUE and NAME is required; CHECKSUM is TEXT here, while COMMAND
		// keeps an INT checksum.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.ORG_GROUP + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ORGID TEXT not null UNIQUE," +
				"NAME TEXT not null,"+
				"DESC TEXT ,"+
				"ISCREATOR INTEGER  ,"+
				"ISADMIN INTEGER ,"+
				"CHECKSUM TEXT     ,"+
				"OWNERID TEXT  ,"+
				"OWNERNAME TEXT     )");



		// Mention entries with message fields stored alongside and no key beyond _id. VISIBILITY
		// defaults to 1 and REVISION to 0, as in the message table; ISTEMP, MSGUID, MODIFIED,
		// VISIBILITY and REVISION are also added by onUpgrade for files that lack them.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.MENTIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT                  ," +
				"ZUID TEXT                  ," +
				"DNAME TEXT      ," +
				"TITLE TEXT      ," +
				"MESSAGE TEXT ," +
				"MSGID TEXT  ,"+
				"MENTIONEDID TEXT ,"+
				"MENTIONON INT     ,"+
				"JOINED TEXT  ,"+
				"CHANNELS TEXT     ,"+
				"TYPE INT  ,"+
				"CTYPE TEXT  ,"+
				"STATUS INT  ,"+
				"META TEXT  ,"+
				"UNREAD INT  ,"+
				"MINE INT  ,"+
				"STIME INT  ,"+
				"FILEPATH INT  ,"+
				"ISTEMP INT  ,"+
				"MSGUID TEXT ,"+
				"VISIBILITY INT  DEFAULT 1"+
				",REVISION INT DEFAULT 0 "+
				",MODIFIED INT "+
								")");

		// Starred messages, shaped like MENTIONS with RECEIVER and STAR in place of the mention
		// columns; onUpgrade adds ISTEMP, STAR, MSGUID, MODIFIED, VISIBILITY and REVISION to files
		// that lack them.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.STARS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT                  ," +
				"ZUID TEXT                  ," +
				"DNAME TEXT      ," +
				"TITLE TEXT      ," +
				"MESSAGE TEXT ," +
				"MSGID TEXT  ,"+
				"JOINED TEXT  ,"+
				"TYPE INT  ,"+
				"CTYPE TEXT  ,"+
				"STATUS INT  ,"+
				"META TEXT  ,"+
				"RECEIVER TEXT  ,"+
				"STIME INT  ,"+
				"FILEPATH INT  ,"+
				"STAR INT , "+
				"ISTEMP INT , "+
				"MSGUID TEXT  ," +
			    "VISIBILITY INT DEFAULT 1 "+
			    ",REVISION INT DEFAULT 0 "+
			    ",MODIFIED INT "+
								")");


		// Search strings per chat; CHATID and STR are required.
		db.execSQL("CREATE TABLE " + DbTables.CHAT_SEARCH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT not null ," +
				"STR TEXT not null ," +
				"STIME INT           ," +
				"MTIME INT           ," +
				"STYPE INT           )");

		// Message search hits with chat and sender details kept beside each one; only CHATID is
		// required.
		db.execSQL("CREATE TABLE " + DbTables.CHAT_SEARCH_MESSAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT not null," +
				"TITLE TEXT, CTYPE INT, CHANNELTYPE INT , CHANNELUID TEXT , CHANNELIMGID TEXT, FNAME TEXT , " +
				"FCOMMENT TEXT , CONTENTTYPE TEXT  , "+
				"RECIPANTS TEXT  , "+
				"PCOUNT INT  ,"+
				"MSGTYPE TEXT  ,"+
				"SENDER TEXT  , "+
				"DNAME TEXT  , "+
				"MSG TEXT  , "+
				"TIME INT , "+
				"ADDINFO TEXT  ," +
                "SHARING TEXT  "+
                ")");

		// Group chat membership rows; ZUID, GID and DNAME are required, and ISMEMBER and
		// ISMODERATOR are stored as TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.CHAT_GROUP_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ZUID TEXT not null ," +
				"GID TEXT not null ," +
				"DNAME TEXT not null," +
				"EMAIL TEXT  ," +
				"OWNER TEXT ,"+
				"ISMEMBER TEXT     ,"+
				"ISMODERATOR TEXT  )");

		// Channel membership rows. INVITEDUSER has no default here, but onUpgrade adds it with
		// DEFAULT -1, so on an upgraded file the rows that existed read -1, while rows in a
		// freshly created table read NULL unless a value is supplied.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.CHANNEL_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT not null ," +
				"ZUID TEXT not null ," +
				"ZOID TEXT not null ," +
				"DNAME TEXT not null," +
				"EMAIL TEXT  ," +
				"ROLE TEXT ,"+
				"ISMEMBER TEXT     ,"+
				"UNAME TEXT  ,"+
				"FLAG INTEGER  ,"+
				"INVITEDUSER INTEGER  )");

		// Per-chat sync window with start and end times; CHID is required but not unique, so one
		// chat can hold several rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.MESSAGE_SYNC + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT not null," +
				"STARTTIME INT  ,"+
				"ENDTIME INT  ,"+
				"SYNC INT  ,"+
				"HASTOP INT  )");

		// Bot table with no constraint beyond _id. bot_participation is also added by onUpgrade,
		// and whether that ALTER succeeds decides whether the bot sync token is cleared there.
		db.execSQL("CREATE TABLE " + DbTables.BOT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT , CHID TEXT , NAME TEXT, DESC TEXT, CREATOR TEXT  , " +
				"CREATOR_NAME TEXT  , UNIQUENAME TEXT  , HANDLES TEXT , TEAMS TEXT , " +
				"TYPE INT  , SCOPE TEXT , PHOTOID TEXT , STATUSMSG TEXT , USERCOUNT TEXT , " +
				"SUBSCRIBED INTEGER , STORE_APP_ID TEXT , PERMISSION INTEGER , APPDETAILS TEXT , bot_participation TEXT "+
				") ");

		// Place rows; coordinates are TEXT and UC is an integer.
		db.execSQL("CREATE TABLE " + DbTables.NEARBY_PLACES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, NAME TEXT, VICINITY TEXT, LAT TEXT  , LNG TEXT  , UC INTEGER ) ");

		// MTIME is declared LONG, a type name SQLite maps to NUMERIC affinity, so integer times
		// are still stored as integers.
		db.execSQL("CREATE TABLE " + DbTables.EMOJI_USAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CODE TEXT, MTIME LONG, UC INTEGER ) ");

		// Message action table; onUpgrade drops it for files at version 62 or below and then
		// recreates it with this same definition.
		db.execSQL("CREATE TABLE " + DbTables.MESSAGE_ACTIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT , NAME TEXT, CREATOR TEXT  , " +
				"CREATOR_NAME TEXT  , TEAMS TEXT , LEVEL TEXT , TYPE TEXT  , HINT TEXT , " +
				"PERMISSION INTEGER , ALLOWEDTYPES TEXT , STORE_APP_ID TEXT , EXTENSION TEXT ) ");

		// Per-user time ranges in FTIME and TTIME; onUpgrade runs the same statement, which only
		// succeeds when the table is missing.
		db.execSQL("CREATE TABLE " + DbTables.RECENT_CHATS_SYNC + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, USERID TEXT , FTIME INT  , TTIME INT ) ");

		db.execSQL("CREATE TABLE " + DbTables.AV_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ACTION TEXT , DATA TEXT ) ");
		// Department rows; ID carries no constraint, so the same ID can appear in several rows.
		db.execSQL("CREATE TABLE " + DbTables.DEPARTMENT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT , NAME TEXT , MAIL_ALIAS TEXT , PARENT_ID TEXT ," +
				" LEAD_ZUID TEXT , LEAD_NAME TEXT , LEAD_MAIL TEXT , PARENT_NAME TEXT , COUNT INTEGER , TOKEN TEXT ) ");

		// Edit versions of messages; CHID, MSGUID and TIME are required, and TIME is stored as
		// TEXT.
		db.execSQL("CREATE TABLE " + DbTables.MESSAGE_VERSION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT not null ," +
				"MSGUID TEXT not null ," +
				"MSG TEXT          ," +
				"TIME TEXT not null ," +
				"METAEDIT TEXT )");

		// Reminder rows; ID is required but not unique. SEARCH_CONTENT and MESSAGE are also added
		// by onUpgrade for files that lack them.
		db.execSQL("CREATE TABLE " + DbTables.REMINDERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT not null," +
				" CREATOR_ID TEXT , CREATOR_NAME TEXT , CREATION_TIME INT , CONTENT TEXT , TIME INT , " +
				"MESSAGE_TIME TEXT , CHAT_ID TEXT , SENDER_ID TEXT , DELETED INT , OFFLINE_ACTIONS TEXT , " +
				"SYNC_STATUS INT , MESSAGE TEXT , SEARCH_CONTENT TEXT ) ");

		// One row per assignee of a reminder, linked through the required ASSIGNEE_REMINDER_ID. No
		// foreign key is declared, so deleting a reminder row does not remove these rows.
		db.execSQL("CREATE TABLE " + DbTables.REMINDER_ASSIGNEES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
				"ASSIGNEE_REMINDER_ID TEXT not null, ASSIGNEE_ZUID TEXT " +
				", ASSIGNEE_NAME TEXT , ASSIGNEE_COMPLETED INT , ASSIGNEE_COMPLETED_TIME INT , " +
				"ASSIGNEE_CHAT_ID TEXT , ASSIGNEE_TITLE TEXT , ASSIGNEE_SNOOZED_TIME INT , " +
				"ASSIGNEE_DELETED INT ) ");

		// Reaction rows; every column except RCOUNT is required, and no constraint stops the same
		// user and code appearing twice for one message.
		db.execSQL("CREATE TABLE " + DbTables.MESSAGE_REACTIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, MSGUID TEXT not null ," +
				"ZOMOJI_CODE TEXT not null ," +
				"REACTED_TIME INT not null," +
				"ZUID TEXT not null ," +
				"DNAME TEXT not null ," +
				"CHATID TEXT not null ," +
				"RCOUNT INT )");

		// Named columns followed by fifty generic TEXT columns; the identical definition is
		// repeated twice in onUpgrade and once in dropAllTables, so a column change here must be
		// made in each copy.
		db.execSQL("CREATE TABLE " + DbTables.USER_INFO_DATA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, zuid TEXT " +
				",zoid TEXT " +
				",email_id TEXT " +
				",display_name TEXT " +
				",organization_id TEXT " +
				",timeoffset TEXT " +
				",timezone TEXT " +
				",COLUMN1 TEXT " +
				",COLUMN2 TEXT " +
				",COLUMN3 TEXT " +
				",COLUMN4 TEXT " +
				",COLUMN5 TEXT " +
				",COLUMN6 TEXT " +
				",COLUMN7 TEXT " +
				",COLUMN8 TEXT " +
				",COLUMN9 TEXT " +
				",COLUMN10 TEXT " +
				",COLUMN11 TEXT " +
				",COLUMN12 TEXT " +
				",COLUMN13 TEXT " +
				",COLUMN14 TEXT " +
				",COLUMN15 TEXT " +
				",COLUMN16 TEXT " +
				",COLUMN17 TEXT " +
				",COLUMN18 TEXT " +
				",COLUMN19 TEXT " +
				",COLUMN20 TEXT " +
				",COLUMN21 TEXT " +
				",COLUMN22 TEXT " +
				",COLUMN23 TEXT " +
				",COLUMN24 TEXT " +
				",COLUMN25 TEXT " +
				",COLUMN26 TEXT " +
				",COLUMN27 TEXT " +
				",COLUMN28 TEXT " +
				",COLUMN29 TEXT " +
				",COLUMN30 TEXT " +
				",COLUMN31 TEXT " +
				",COLUMN32 TEXT " +
				",COLUMN33 TEXT " +
				",COLUMN34 TEXT " +
				",COLUMN35 TEXT " +
				",COLUMN36 TEXT " +
				",COLUMN37 TEXT " +
				",COLUMN38 TEXT " +
				",COLUMN39 TEXT " +
				",COLUMN40 TEXT " +
				",COLUMN41 TEXT " +
				",COLUMN42 TEXT " +
				",COLUMN43 TEXT " +
				",COLUMN44 TEXT " +
				",COLUMN45 TEXT " +
				",COLUMN46 TEXT " +
				",COLUMN47 TEXT " +
				",COLUMN48 TEXT " +
				",COLUMN49 TEXT " +
				",COLUMN50 TEXT " +
				" )");
		// The time columns use the type name LONG, which gets NUMERIC affinity in SQLite; no
		// column is required.
		db.execSQL("CREATE TABLE " + DbTables.PIN_MESSAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT,CREATED_TIME LONG,CREATOR TEXT,EXPIRY_TIME LONG," +
				"LMTIME LONG,MSGUID TEXT,MESSAGE TEXT )");

		// The DEFAULT clause is split across two string pieces that concatenate to FLAG INT
		// DEFAULT 0, so rows that omit FLAG read 0.
		db.execSQL("CREATE TABLE " + DbTables.GUEST_CHAT_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT,USERID TEXT,EMAILID TEXT,PHOTOID " +
				"TEXT,STATUS INT,FLAG INT " +
				"DEFAULT 0,DNAME TEXT )");

		// IF NOT EXISTS, here and in onUpgrade, lets the statement run on a file that already has
		// the table; every column except EMAIL, STATUS and FLAG is required.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.CHAT_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT not null ," +
				"ZUID TEXT not null ," +
				"ZOID TEXT not null ," +
				"DNAME TEXT not null," +
				"EMAIL TEXT  ," +
				"STATUS TEXT  ," +
				"FLAG INTEGER  )");
	}

	/**
	 * Runs once per open when the stored version is below the requested one, inside the helper's
	 * transaction. Apart from the version-gated blocks, the steps run whatever oldVersion is; each
	 * sits in its own try so a step whose table or column already exists throws, is caught and
	 * does not stop the ones after it. A new step appended at the end therefore has to be harmless
	 * when repeated on a file that already has its change.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Files older than version 24 are rebuilt: the known tables are dropped and onCreate
		// recreates them empty. Execution then continues into the steps below, most of whose ADD
		// COLUMN and plain CREATE statements now throw on the fresh tables and are caught.
		if(oldVersion < 24){
			try{
				// Sets the video flag in the preferences found by databaseName; if the lookup or
				// edit throws, the catch lets the rebuild go ahead.
				SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(databaseName);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("video", true);
				editor.commit();
			}catch(Exception ex){
				Log.getStackTraceString(ex);
			}
			dropAllTables(db);
			// Needed because dropAllTables leaves USER_INFO_DATA in place; if it still existed,
			// the plain CREATE for it in onCreate would throw and stop onCreate before its
			// remaining tables.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.USER_INFO_DATA+"'");
			onCreate(db);
		}
		else if(oldVersion == 24){
			try{
				// Reached only when oldVersion is exactly 24; files below 24 already get FLAG from
				// onCreate. Channel rows that existed read FLAG as 0 after this ALTER.
				db.execSQL("ALTER TABLE "+DbTables.CHANNEL+" ADD COLUMN FLAG INTEGER DEFAULT 0;");
			}catch(Exception ex){
				Log.getStackTraceString(ex);
			}
		}
		// From here the steps run for every oldVersion. ADD COLUMN throws when the column exists,
		// so on a file that already has ACTPARTSENDERID this is a caught no-op; on a file without
		// it, the rows already present read NULL.
		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_HISTORY + " ADD COLUMN ACTPARTSENDERID TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_HISTORY + " ADD COLUMN UNREADTIME TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.STARS + " ADD COLUMN ISTEMP INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.MENTIONS + " ADD COLUMN ISTEMP INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_HISTORY + " ADD COLUMN DRAFTTIME INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_SEARCH_HISTORY + " ADD COLUMN ACTPARTSENDERID TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_SEARCH_HISTORY + " ADD COLUMN DRAFTTIME INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_HISTORY + " ADD COLUMN ADDINFO TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_SEARCH_HISTORY + " ADD COLUMN ADDINFO TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		// Plain CREATE TABLE without IF NOT EXISTS: it succeeds only when the table is missing and
		// otherwise throws into the catch, leaving an existing table and its rows untouched.
		try{
			db.execSQL("CREATE TABLE " + DbTables.RECENT_CHATS_SYNC + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, USERID TEXT , FTIME INT  , TTIME INT ) ");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.STARS+" ADD COLUMN STAR INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHANNEL+" ADD COLUMN UN TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		// Channel rows already present read OPEN as 1 after this ALTER, whereas the OPEN column
		// declared in onCreate has no default.
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHANNEL+" ADD COLUMN OPEN INTEGER DEFAULT 1;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		// Files older than version 38, for example 30, lose every channel row and the chsynctime
		// key, so the channel table is left empty with no stored channel sync time; a file at 40
		// skips this block.
		if (oldVersion < 38) {
			try {
				db.execSQL("DELETE FROM " + DbTables.CHANNEL);
			} catch (Exception ex) {
				Log.getStackTraceString(ex);
			}
			// Needs a current session: this lookup is not inside a try, so an exception from it
			// ends onUpgrade and the helper rolls its transaction back.
			SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(UserSessionStore.getCurrentSession().getId());
			if (prefs != null) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove("chsynctime");
				editor.commit();
			}
		}
		try{
			db.execSQL("CREATE TABLE " + DbTables.AV_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ACTION TEXT , DATA TEXT ) ");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("CREATE TABLE " + DbTables.DEPARTMENT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT , NAME TEXT , MAIL_ALIAS TEXT , PARENT_ID TEXT ," +
					" LEAD_ZUID TEXT , LEAD_NAME TEXT , LEAD_MAIL TEXT , PARENT_NAME TEXT , COUNT INTEGER , TOKEN TEXT ) ");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		// ID, TYPE and TITLE are added in three separate tries, so a file that has only some of
		// them still gets the rest.
		try {
			db.execSQL("ALTER TABLE " + DbTables.SEARCH_KEY + " ADD COLUMN ID TEXT;");
		} catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try {
			db.execSQL("ALTER TABLE " + DbTables.SEARCH_KEY + " ADD COLUMN TYPE INT ;");
		} catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try {
			db.execSQL("ALTER TABLE " + DbTables.SEARCH_KEY + " ADD COLUMN TITLE TEXT;");
		} catch (Exception ex) {
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.CHANNEL+" ADD COLUMN ROLEVSRULES TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		

		// MSGUID is added to the message, star and mention tables in turn; the tries are
		// independent, so one table already having the column does not block the others.
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY_MESSAGE+" ADD COLUMN MSGUID TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.STARS+" ADD COLUMN MSGUID TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.MENTIONS+" ADD COLUMN MSGUID TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		
		try{
			db.execSQL("ALTER TABLE " + DbTables.CHAT_HISTORY_MESSAGE + " ADD COLUMN MODIFIED INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.STARS+" ADD COLUMN MODIFIED INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.MENTIONS+" ADD COLUMN MODIFIED INT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN MSGMODIFIED TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_SEARCH_HISTORY+" ADD COLUMN MSGMODIFIED TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		// Created with METAEDIT included; the later ADD COLUMN METAEDIT step then throws on a
		// table made here and only changes a table that lacks the column.
		try {
			db.execSQL("CREATE TABLE " + DbTables.MESSAGE_VERSION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT not null ," +
					"MSGUID TEXT not null ," +
					"MSG TEXT          ," +
					"TIME TEXT not null ," +
					"METAEDIT TEXT )");
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN IS_CUSTOM_GROUP INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_SEARCH_HISTORY+" ADD COLUMN IS_CUSTOM_GROUP INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		// With DEFAULT 1, messages, stars and mentions that existed before the column read
		// VISIBILITY as 1 afterwards.
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY_MESSAGE+" ADD COLUMN VISIBILITY INT DEFAULT 1;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.STARS+" ADD COLUMN VISIBILITY INT DEFAULT 1;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.MENTIONS+" ADD COLUMN VISIBILITY INT DEFAULT 1;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		// Below version 52 the peopleLastModifiedTime key is removed from the current session's
		// preferences; as in the version 38 block, the session lookup has no try around it.
		if (oldVersion < 52) {
			SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(UserSessionStore.getCurrentSession().getId());
			if (prefs != null) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove("peopleLastModifiedTime");
				editor.commit();
			}
		}
		
		// Created with SEARCH_CONTENT and MESSAGE already present, so on a file where this CREATE
		// succeeds the ADD COLUMN steps for those two throw and are caught.
		try{
			db.execSQL("CREATE TABLE " + DbTables.REMINDERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT not null," +
					" CREATOR_ID TEXT , CREATOR_NAME TEXT , CREATION_TIME INT , CONTENT TEXT , TIME INT , " +
					"MESSAGE_TIME TEXT , CHAT_ID TEXT , SENDER_ID TEXT , DELETED INT , OFFLINE_ACTIONS TEXT , " +
					"SYNC_STATUS INT , MESSAGE TEXT , SEARCH_CONTENT TEXT ) ");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("CREATE TABLE " + DbTables.REMINDER_ASSIGNEES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
					"ASSIGNEE_REMINDER_ID TEXT not null, ASSIGNEE_ZUID TEXT " +
					", ASSIGNEE_NAME TEXT , ASSIGNEE_COMPLETED INT , ASSIGNEE_COMPLETED_TIME INT , " +
					"ASSIGNEE_CHAT_ID TEXT , ASSIGNEE_TITLE TEXT , ASSIGNEE_SNOOZED_TIME INT , " +
					"ASSIGNEE_DELETED INT ) ");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN LMSGMETA TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_SEARCH_HISTORY+" ADD COLUMN LMSGMETA TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("CREATE TABLE " + DbTables.MESSAGE_REACTIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, MSGUID TEXT not null ," +
					"ZOMOJI_CODE TEXT not null ," +
					"REACTED_TIME INT not null," +
					"ZUID TEXT not null ," +
					"DNAME TEXT not null ," +
					"CHATID TEXT not null ," +
					"RCOUNT INT )");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("CREATE TABLE " + DbTables.PIN_MESSAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT,CREATED_TIME LONG,CREATOR TEXT,EXPIRY_TIME LONG," +
					"LMTIME LONG,MSGUID TEXT,MESSAGE TEXT )");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("CREATE TABLE " + DbTables.GUEST_CHAT_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHATID TEXT,USERID TEXT,EMAILID TEXT,PHOTOID " +
					"TEXT,STATUS INT,FLAG INT " +
					"DEFAULT 0,DNAME TEXT )");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		// With IF NOT EXISTS this completes without an exception whether or not the table exists.
		try{
			db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.CHAT_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, CHID TEXT not null ," +
					"ZUID TEXT not null ," +
					"ZOID TEXT not null ," +
					"DNAME TEXT not null," +
					"EMAIL TEXT  ," +
					"STATUS TEXT  ," +
					"FLAG INTEGER  )");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN SCROLLTIME TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_SEARCH_HISTORY+" ADD COLUMN SCROLLTIME TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		// Channel rows that existed before the column read ST as 1, the same default onCreate
		// declares.
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHANNEL+" ADD COLUMN ST INT DEFAULT 1;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			// Messages that existed before the column read FAILSHOWN as 0.
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY_MESSAGE+" ADD COLUMN FAILSHOWN INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.MESSAGE_VERSION+" ADD COLUMN METAEDIT TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY_MESSAGE+" ADD COLUMN REVISION INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.STARS+" ADD COLUMN REVISION INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.MENTIONS+" ADD COLUMN REVISION INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+ DbTables.REMINDERS +" ADD COLUMN SEARCH_CONTENT TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+ DbTables.REMINDERS +" ADD COLUMN MESSAGE TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY_MESSAGE+" ADD COLUMN TRANSLATE TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

		// At version 62 or below the bot, command and message action tables are dropped and their
		// three sync tokens removed; the unconditional CREATE steps further down then recreate the
		// three tables empty with the current columns. The drops and the session lookup share one
		// try, so if the lookup throws, the tables stay dropped, the tokens stay stored and the
		// later CREATE steps still run.
		if (oldVersion <= 62) {
			try{
				db.execSQL("DROP TABLE IF EXISTS '"+ DbTables.BOT+"'");
				db.execSQL("DROP TABLE IF EXISTS '"+ DbTables.COMMAND+"'");
				db.execSQL("DROP TABLE IF EXISTS '"+ DbTables.MESSAGE_ACTIONS+"'");

				SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(UserSessionStore.getCurrentSession().getId());
				if(prefs!=null) {
					SharedPreferences.Editor edit = prefs.edit();
					edit.remove("bot_sync_tkn");
					edit.remove("cmd_sync_tkn");
					edit.remove("msgactn_sync_tkn");
					edit.commit();
				}
			}catch(Exception ex){
				Log.getStackTraceString(ex);
			}
		}
		else if(oldVersion <= 64){
			try{
				// For versions 63 and 64: the table named by this literal string is dropped and
				// USER_INFO_DATA created in one try, so when USER_INFO_DATA already exists the
				// drop has happened and the CREATE throws.
				db.execSQL("DROP TABLE IF EXISTS zohouserinfo");
				db.execSQL("CREATE TABLE " + DbTables.USER_INFO_DATA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, zuid TEXT " +
						",zoid TEXT " +
						",email_id TEXT " +
						",display_name TEXT " +
						",organization_id TEXT " +
						",timeoffset TEXT " +
						",timezone TEXT " +
						",COLUMN1 TEXT " +
						",COLUMN2 TEXT " +
						",COLUMN3 TEXT " +
						",COLUMN4 TEXT " +
						",COLUMN5 TEXT " +
						",COLUMN6 TEXT " +
						",COLUMN7 TEXT " +
						",COLUMN8 TEXT " +
						",COLUMN9 TEXT " +
						",COLUMN10 TEXT " +
						",COLUMN11 TEXT " +
						",COLUMN12 TEXT " +
						",COLUMN13 TEXT " +
						",COLUMN14 TEXT " +
						",COLUMN15 TEXT " +
						",COLUMN16 TEXT " +
						",COLUMN17 TEXT " +
						",COLUMN18 TEXT " +
						",COLUMN19 TEXT " +
						",COLUMN20 TEXT " +
						",COLUMN21 TEXT " +
						",COLUMN22 TEXT " +
						",COLUMN23 TEXT " +
						",COLUMN24 TEXT " +
						",COLUMN25 TEXT " +
						",COLUMN26 TEXT " +
						",COLUMN27 TEXT " +
						",COLUMN28 TEXT " +
						",COLUMN29 TEXT " +
						",COLUMN30 TEXT " +
						",COLUMN31 TEXT " +
						",COLUMN32 TEXT " +
						",COLUMN33 TEXT " +
						",COLUMN34 TEXT " +
						",COLUMN35 TEXT " +
						",COLUMN36 TEXT " +
						",COLUMN37 TEXT " +
						",COLUMN38 TEXT " +
						",COLUMN39 TEXT " +
						",COLUMN40 TEXT " +
						",COLUMN41 TEXT " +
						",COLUMN42 TEXT " +
						",COLUMN43 TEXT " +
						",COLUMN44 TEXT " +
						",COLUMN45 TEXT " +
						",COLUMN46 TEXT " +
						",COLUMN47 TEXT " +
						",COLUMN48 TEXT " +
						",COLUMN49 TEXT " +
						",COLUMN50 TEXT " +
						" )");
			}catch(Exception ex){
				Log.getStackTraceString(ex);
			}
		}


		// COMMAND uses IF NOT EXISTS while MESSAGE_ACTIONS and BOT below use a plain CREATE; in
		// either form an existing table keeps its rows, since the plain form just throws into its
		// catch.
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + DbTables.COMMAND + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT not null UNIQUE," +
					"NAME TEXT not null,"+
					"TYPE TEXT ,"+
					"CREATOR TEXT  ,"+
					"HINT TEXT ,"+
					"CNAME TEXT     ,"+
					"CTIME INTEGER  ,"+
					"TEAMS TEXT     ,"+
					"LEVEL INTEGER  ,"+
					"OPTIONS TEXT ,"+
					"CHECKSUM INT            ,"+
					"HASSUGGEST INTEGER ,"+
					"CLICKTOSEND INTEGER ,"+
					"ALLOWEDTYPES TEXT ,"+
					"EXTENSION TEXT ,"+
					"PERMISSION INTEGER ,"+
					"PHOTOID TEXT )");
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		try {
			db.execSQL("CREATE TABLE " + DbTables.MESSAGE_ACTIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT , NAME TEXT, CREATOR TEXT  , " +
					"CREATOR_NAME TEXT  , TEAMS TEXT , LEVEL TEXT , TYPE TEXT  , HINT TEXT , " +
					"PERMISSION INTEGER , ALLOWEDTYPES TEXT , STORE_APP_ID TEXT , EXTENSION TEXT ) ");
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		try {
			db.execSQL("CREATE TABLE " + DbTables.BOT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, ID TEXT , CHID TEXT , NAME TEXT, DESC TEXT, CREATOR TEXT  , " +
					"CREATOR_NAME TEXT  , UNIQUENAME TEXT  , HANDLES TEXT , TEAMS TEXT , " +
					"TYPE INT  , SCOPE TEXT , PHOTOID TEXT , STATUSMSG TEXT , USERCOUNT TEXT , " +
					"SUBSCRIBED INTEGER , STORE_APP_ID TEXT , PERMISSION INTEGER , APPDETAILS TEXT , bot_participation TEXT " +
					") ");
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		try{
			// Runs for every oldVersion: the table named by the literal string is always dropped,
			// then USER_INFO_DATA is created only if missing. At version 63 or 64 the earlier
			// branch has already created it, so this CREATE throws and is caught.
			db.execSQL("DROP TABLE IF EXISTS zohouserinfo");
			db.execSQL("CREATE TABLE " + DbTables.USER_INFO_DATA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, zuid TEXT " +
					",zoid TEXT " +
					",email_id TEXT " +
					",display_name TEXT " +
					",organization_id TEXT " +
					",timeoffset TEXT " +
					",timezone TEXT " +
					",COLUMN1 TEXT " +
					",COLUMN2 TEXT " +
					",COLUMN3 TEXT " +
					",COLUMN4 TEXT " +
					",COLUMN5 TEXT " +
					",COLUMN6 TEXT " +
					",COLUMN7 TEXT " +
					",COLUMN8 TEXT " +
					",COLUMN9 TEXT " +
					",COLUMN10 TEXT " +
					",COLUMN11 TEXT " +
					",COLUMN12 TEXT " +
					",COLUMN13 TEXT " +
					",COLUMN14 TEXT " +
					",COLUMN15 TEXT " +
					",COLUMN16 TEXT " +
					",COLUMN17 TEXT " +
					",COLUMN18 TEXT " +
					",COLUMN19 TEXT " +
					",COLUMN20 TEXT " +
					",COLUMN21 TEXT " +
					",COLUMN22 TEXT " +
					",COLUMN23 TEXT " +
					",COLUMN24 TEXT " +
					",COLUMN25 TEXT " +
					",COLUMN26 TEXT " +
					",COLUMN27 TEXT " +
					",COLUMN28 TEXT " +
					",COLUMN29 TEXT " +
					",COLUMN30 TEXT " +
					",COLUMN31 TEXT " +
					",COLUMN32 TEXT " +
					",COLUMN33 TEXT " +
					",COLUMN34 TEXT " +
					",COLUMN35 TEXT " +
					",COLUMN36 TEXT " +
					",COLUMN37 TEXT " +
					",COLUMN38 TEXT " +
					",COLUMN39 TEXT " +
					",COLUMN40 TEXT " +
					",COLUMN41 TEXT " +
					",COLUMN42 TEXT " +
					",COLUMN43 TEXT " +
					",COLUMN44 TEXT " +
					",COLUMN45 TEXT " +
					",COLUMN46 TEXT " +
					",COLUMN47 TEXT " +
					",COLUMN48 TEXT " +
					",COLUMN49 TEXT " +
					",COLUMN50 TEXT " +
					" )");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			// priority reads 0 both for rows present when the column is added and for later rows
			// that omit it.
			db.execSQL("ALTER TABLE "+DbTables.CONTACTS+" ADD COLUMN priority INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		// Three ALTERs share one try. On a file that already has ISGUESTCHAT the first one throws
		// and the CREATOR and INVITEDUSER steps are skipped, so those two columns are added only
		// in the run that also adds ISGUESTCHAT.
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN ISGUESTCHAT INT DEFAULT 0;");
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN CREATOR TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE "+DbTables.CHANNEL_MEMBERS+" ADD COLUMN INVITEDUSER INT DEFAULT -1;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY_MESSAGE+" ADD COLUMN IS_READ INT DEFAULT 0;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("ALTER TABLE "+DbTables.CHAT_HISTORY+" ADD COLUMN LRMSGUID TEXT;");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}
		try {
			// Runs on every upgrade. LIKE 'null' is a case-insensitive text match, so it deletes
			// rows whose STIME and LMTIME both hold the four-letter string null; SQL NULL values
			// make the comparison NULL, so such rows are kept.
			db.execSQL("DELETE FROM " + DbTables.CHAT_HISTORY_MESSAGE + " where STIME like 'null' and LMTIME like 'null'");
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		try {
			// The token removal follows the ALTER in the same try, so bot_sync_tkn is cleared only
			// in the run where bot_participation is actually added. When the column exists, for
			// example because BOT was just created with it above, the ALTER throws and the token
			// stays.
			db.execSQL("ALTER TABLE "+DbTables.BOT+" ADD COLUMN "+"bot_participation TEXT DEFAULT NULL");
			SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(UserSessionStore.getCurrentSession().getId());
			if (prefs != null) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove("bot_sync_tkn");
				editor.commit();
			}
		}catch (Exception e){
			Log.getStackTraceString(e);
		}

	}
	
	// Drops the tables of older schema versions and clears their stored sync markers.
	public final void dropAllTables(SQLiteDatabase db){
		
		try {
			// Each drop has its own try and IF EXISTS makes a missing table a no-op, so the pass
			// continues past any single failure. The names are wrapped in single quotes, which
			// SQLite accepts as an identifier in this position.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CONTACT+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			// These two tables are named by literal strings and have no DbTables constant.
			db.execSQL("DROP TABLE IF EXISTS zohogroup");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS zohogroupmember");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			// The three history sync keys are cleared after the drop in the same try; if the drop
			// throws, the keys are kept.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_HISTORY+"'");
			SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(databaseName);
			if(prefs!=null) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.remove("hsynctime");
				edit.remove("hsyncftime");
				edit.remove("hsyncttime");
				edit.commit();
			}
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_PINNED_HISTORY+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_SEARCH_HISTORY+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_HISTORY_MESSAGE+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_SEARCH_HISTORY+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CONTACT_INVITE+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.SEARCH_KEY+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.PUSH_NOTIFICATION+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.PROJECTS_CHAT+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}

		try {
			// Dropping channels clears four keys from the preferences found by databaseName,
			// including chsynctime, the same key the version 38 block in onUpgrade removes.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHANNEL+"'");
			SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(databaseName);
			if(prefs!=null) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.remove("chsynctime");
				edit.remove("nchannelscount");
				edit.remove("channels_viewedtime");
				edit.remove("admin");
				edit.commit();
			}
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			// Dropping contacts also removes the stored contactchecksum.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CONTACTS+"'");
			SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(databaseName);
			if(prefs!=null) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.remove("contactchecksum");
				edit.commit();
			}
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.GEOFENCING+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			// The DROP runs before the preferences edit, so if the lookup or edit throws, the
			// catch leaves the table dropped and cmd_sync_tkn still stored.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.COMMAND+"'");

			SharedPreferences.Editor edit = UserSessionStore.getMeetingPrefsCurrent(databaseName).edit();
			edit.remove("cmd_sync_tkn");
			edit.commit();
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.ORG_GROUP+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_GROUP_MEMBERS+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.MENTIONS+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.STARS+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_SEARCH+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.MESSAGE_SYNC+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}

		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.CHAT_SEARCH_MESSAGE+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}

		try {
			// Same order as the command step: the bot table is dropped first, then bot_sync_tkn is
			// removed.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.BOT+"'");

			SharedPreferences.Editor edit = UserSessionStore.getMeetingPrefsCurrent(databaseName).edit();
			edit.remove("bot_sync_tkn");
			edit.commit();
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}

		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.NEARBY_PLACES+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}

		try {
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.EMOJI_USAGE+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}try {
			// Message actions follow the same pattern with msgactn_sync_tkn.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.MESSAGE_ACTIONS+"'");

			SharedPreferences.Editor edit = UserSessionStore.getMeetingPrefsCurrent(databaseName).edit();
			edit.remove("msgactn_sync_tkn");
			edit.commit();
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try{
			// The remaining drops touch no preferences.
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.RECENT_CHATS_SYNC+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.AV_LOG+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.DEPARTMENT+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.REMINDERS+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.REMINDER_ASSIGNEES+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		try{
			db.execSQL("DROP TABLE IF EXISTS '"+DbTables.MESSAGE_REACTIONS+"'");
		}catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
		
		// Creates user_info_data at the end of the drop pass. It is never dropped in this method,
		// so when the table already exists the CREATE throws and is caught. When it does not
		// exist, the CREATE here succeeds and onUpgrade drops it again before its onCreate call.
		try {
			db.execSQL("CREATE TABLE " + DbTables.USER_INFO_DATA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT not null, zuid TEXT " +
					",zoid TEXT " +
					",email_id TEXT " +
					",display_name TEXT " +
					",organization_id TEXT " +
					",timeoffset TEXT " +
					",timezone TEXT " +
					",COLUMN1 TEXT " +
					",COLUMN2 TEXT " +
					",COLUMN3 TEXT " +
					",COLUMN4 TEXT " +
					",COLUMN5 TEXT " +
					",COLUMN6 TEXT " +
					",COLUMN7 TEXT " +
					",COLUMN8 TEXT " +
					",COLUMN9 TEXT " +
					",COLUMN10 TEXT " +
					",COLUMN11 TEXT " +
					",COLUMN12 TEXT " +
					",COLUMN13 TEXT " +
					",COLUMN14 TEXT " +
					",COLUMN15 TEXT " +
					",COLUMN16 TEXT " +
					",COLUMN17 TEXT " +
					",COLUMN18 TEXT " +
					",COLUMN19 TEXT " +
					",COLUMN20 TEXT " +
					",COLUMN21 TEXT " +
					",COLUMN22 TEXT " +
					",COLUMN23 TEXT " +
					",COLUMN24 TEXT " +
					",COLUMN25 TEXT " +
					",COLUMN26 TEXT " +
					",COLUMN27 TEXT " +
					",COLUMN28 TEXT " +
					",COLUMN29 TEXT " +
					",COLUMN30 TEXT " +
					",COLUMN31 TEXT " +
					",COLUMN32 TEXT " +
					",COLUMN33 TEXT " +
					",COLUMN34 TEXT " +
					",COLUMN35 TEXT " +
					",COLUMN36 TEXT " +
					",COLUMN37 TEXT " +
					",COLUMN38 TEXT " +
					",COLUMN39 TEXT " +
					",COLUMN40 TEXT " +
					",COLUMN41 TEXT " +
					",COLUMN42 TEXT " +
					",COLUMN43 TEXT " +
					",COLUMN44 TEXT " +
					",COLUMN45 TEXT " +
					",COLUMN46 TEXT " +
					",COLUMN47 TEXT " +
					",COLUMN48 TEXT " +
					",COLUMN49 TEXT " +
					",COLUMN50 TEXT " +
					" )");
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		}

	}

    /**
     * Table names used by every statement above. Interface fields are implicitly public static
     * final, so these are compile-time constants. SQLite matches table names case-insensitively,
     * so names with capitals such as Mentions, Stars and ChatSearch resolve under any casing in
     * SQL.
     */
    public interface DbTables {
        String PIN_MESSAGES = "pin_messages";
        String RECENT_CHATS_SYNC = "recentchatssync";
        String AV_LOG = "avlog";
        String DEPARTMENT = "department";
        String REMINDERS = "reminders";
        String REMINDER_ASSIGNEES = "reminder_assignees";
        String MESSAGE_VERSION = "messageversion";
        String MESSAGE_REACTIONS = "message_reactions";
        String USER_INFO_DATA = "user_info_data";
        String GUEST_CHAT_MEMBERS = "guestchatmembers";
        String CONTACTS = "zohocontact";
        String CHAT_HISTORY = "zohochathistory";
        String CHAT_GROUP_MEMBERS = "zohochatgmembers";
        String CHAT_SEARCH_HISTORY = "zohochatsearchhistory";
        String CHAT_SEARCH_MESSAGE = "zohochatsearchmessage";
        String CHAT_PINNED_HISTORY = "zohochatpinnedhistory";
        String CHAT_HISTORY_MESSAGE = "zohochathistorymessage";
        String CONTACT_INVITE = "zohocontactinvite";
        String SEARCH_KEY = "searchkey";
        String PUSH_NOTIFICATION = "pushnotification";
        String PROJECTS_CHAT = "zohoprojectschat";
        String CHANNEL = "zohochannel";
        String CONTACT = "contact";
        String GEOFENCING = "geofencing";
        String COMMAND = "command";
        String ORG_GROUP = "zohochatorggroup";
        String MENTIONS = "Mentions";
        String STARS = "Stars";
        String CHAT_SEARCH = "ChatSearch";
        String CHANNEL_MEMBERS = "zohochannelmembers";
        String CHAT_MEMBERS = "zohochatmembers";
        String MESSAGE_SYNC = "messagesync";
        String BOT = "bot";
        String NEARBY_PLACES = "NearbyPlaces";
        String EMOJI_USAGE = "zomojiusage";
        String MESSAGE_ACTIONS = "msgactions";
    }
}
