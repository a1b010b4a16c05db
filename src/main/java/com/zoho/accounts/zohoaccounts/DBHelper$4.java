/*
 * Migrates version 2 straight to 4, doing both steps in one pass. APPUSER is rebuilt without
 * PHOTO, then IAMOAuthTokens is rebuilt with token as its primary key. Each goes through a
 * temporary table that is renamed into place, followed by its index.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$4 extends Migration {
    public DBHelper$4() {
        super(2, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {

        database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        // Naming the columns lets the copy leave PHOTO behind and work whatever position the old
        // columns are in.
        database.execSQL("INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
        database.execSQL("DROP TABLE APPUSER;");
        database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Token rows are copied positionally, so the old table must have these five columns in
        // this order.
        database.execSQL("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
        database.execSQL("DROP TABLE IAMOAuthTokens;");
        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");

    }
}
