/*
 * Upgrades the schema from version 2 to 3 by rebuilding APPUSER and then IAMOAuthTokens. Each
 * table is created under a temporary name and filled from the old table. The old table is then
 * dropped, the new one renamed into place, and its unique index recreated, since the index went
 * with the dropped table.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$1 extends Migration {
    public DBHelper$1() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        // SELECT * copies by position, so the old APPUSER must have exactly these eight columns in
        // this order or the insert fails.
        database.execSQL("INSERT INTO APPUSER2 SELECT * FROM APPUSER;");
        database.execSQL("DROP TABLE APPUSER;");
        database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // The rebuilt token table is keyed on token, so the copy fails if two old rows hold the
        // same token value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.execSQL("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
        database.execSQL("DROP TABLE IAMOAuthTokens;");
        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
    }
}
