/*
 * Migrates version 1 straight to 5, giving the layout the 1-to-4 and 4-to-5 steps would give
 * together: APPUSER without PHOTO but with ENHANCED_VERSION, and IAMOAuthTokens keyed on token.
 * Existing tables are rebuilt through temporary copies. If APPUSER is absent, an empty one is
 * created, and any IAMOAuthTokens table is dropped and recreated empty.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$6 extends Migration {
    public DBHelper$6() {
        super(1, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        boolean appuserTableExists = DBHelper.tableExists(database, "APPUSER");
        if (appuserTableExists) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
            // The insert names only the seven old columns, so ENHANCED_VERSION takes its default
            // of 0 for every copied user and any PHOTO column is left behind.
            database.execSQL("INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
            database.execSQL("DROP TABLE APPUSER;");
            database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            // The index vanished with the dropped table, so it is created again on the renamed
            // one.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            //IAMOAuthTokens
            database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Token rows are copied by position and must fit the five new columns in order;
            // duplicate token values fail against the new primary key.
            database.execSQL("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {
            // Same columns as the rebuilt table above, so both branches end with one layout.
            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            boolean iamoauthTokensTableExists = DBHelper.tableExists(database, "IAMOAuthTokens");
            if (iamoauthTokensTableExists) {
                // Any token rows are discarded along with the old table.
                database.execSQL("DROP TABLE IAMOAuthTokens;");
                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            }
        }
    }
}
