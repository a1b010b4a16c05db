/*
 * Migrates version 1 straight to 3 and handles a file in which APPUSER may be absent. When APPUSER
 * exists, both tables are rebuilt as in the 2-to-3 step, and their rows are copied across. When it
 * does not, an empty APPUSER is created. Any IAMOAuthTokens table is then dropped and recreated
 * empty in the new layout, so its old rows are lost.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$2 extends Migration {
    public DBHelper$2() {
        super(1, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {

        boolean appuserTableExists = DBHelper.tableExists(database, "APPUSER");
        if (appuserTableExists) {

            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
            // The copy is positional, so this path needs the old APPUSER to have the same eight
            // columns in the same order.
            database.execSQL("INSERT INTO APPUSER2 SELECT * FROM APPUSER;");
            database.execSQL("DROP TABLE APPUSER;");
            database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            //IAMOAuthTokens
            database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Copying before the drop keeps existing token rows; a repeated token value fails the
            // insert against the new primary key.
            database.execSQL("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {

            // If IAMOAuthTokens is also absent, only APPUSER and its index are created on this
            // path.
            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            boolean iamoauthTokensTableExists = DBHelper.tableExists(database, "IAMOAuthTokens");
            if (iamoauthTokensTableExists) {
                database.execSQL("DROP TABLE IAMOAuthTokens;");
                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            }
        }
    }
}
