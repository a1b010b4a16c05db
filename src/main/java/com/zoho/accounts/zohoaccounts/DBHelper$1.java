package com.zoho.accounts.zohoaccounts;

/**
 * Rebuilds both tables by copy, drop and rename so that they match the version 3 schema, then
 * recreates the unique indexes that the drop removed.
 */
class DBHelper$1 extends m7.a_2 {
    public DBHelper$1() {
        super(2, 3);
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        // SELECT * only works if the old APPUSER has exactly these eight columns in this order.
        database.m("INSERT INTO APPUSER2 SELECT * FROM APPUSER;");
        database.m("DROP TABLE APPUSER;");
        database.m("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        database.m("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        database.m("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
        database.m("DROP TABLE IAMOAuthTokens;");
        database.m("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
    }
}
