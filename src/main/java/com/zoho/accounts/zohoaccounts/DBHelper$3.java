/*
 * Upgrades version 3 to 4 by rebuilding APPUSER without the PHOTO column. A new table receives the
 * seven remaining columns by name, the old one is dropped and the new one renamed into place. The
 * unique index on EMAIL and ZUID is then recreated.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$3 extends Migration {
    public DBHelper$3() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {

        //APPUSER
        database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        database.execSQL("INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
        database.execSQL("DROP TABLE APPUSER;");
        database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
    }
}
