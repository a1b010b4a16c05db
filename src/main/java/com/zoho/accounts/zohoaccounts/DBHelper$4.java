package com.zoho.accounts.zohoaccounts;

/**
 * Direct path from version 2 to 4: APPUSER loses PHOTO through an explicit column list, and the
 * token table is rebuilt unchanged with SELECT *.
 */
class DBHelper$4 extends m7.a_2 {
    public DBHelper$4() {
        super(2, 4);
    }

    @Override
    public final void a(r7.b_2 database) {

        database.m("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        database.m("INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
        database.m("DROP TABLE APPUSER;");
        database.m("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        database.m("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // SELECT * needs the old token columns to match ZUID, token, scopes, expiry and type in
        // that order.
        database.m("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
        database.m("DROP TABLE IAMOAuthTokens;");
        database.m("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");

    }
}
