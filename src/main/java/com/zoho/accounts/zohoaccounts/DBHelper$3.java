package com.zoho.accounts.zohoaccounts;

/**
 * Rebuilds APPUSER without the PHOTO column, copying named columns so that the data still lines up
 * after PHOTO is removed.
 */
class DBHelper$3 extends m7.a_2 {
    public DBHelper$3() {
        super(3, 4);
    }

    @Override
    public final void a(r7.b_2 database) {

        //APPUSER
        database.m("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        database.m("INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
        database.m("DROP TABLE APPUSER;");
        database.m("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        // Dropping the old table also drops its index, so the index must be recreated here.
        database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
    }
}
