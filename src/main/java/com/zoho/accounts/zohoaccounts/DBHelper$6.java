package com.zoho.accounts.zohoaccounts;

/**
 * Direct path from version 1 to 5; the rebuilt APPUSER also gains ENHANCED_VERSION.
 */
class DBHelper$6 extends m7.a_2 {
    public DBHelper$6() {
        super(1, 5);
    }

    @Override
    public final void a(r7.b_2 database) {
        boolean appuserTableExists = DBHelper.tableExists(database, "APPUSER");
        if (appuserTableExists) {
            database.m("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
            // The copy lists seven columns, so ENHANCED_VERSION takes its default 0 on every
            // copied row.
            database.m("INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
            database.m("DROP TABLE APPUSER;");
            database.m("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            //IAMOAuthTokens
            database.m("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.m("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
            database.m("DROP TABLE IAMOAuthTokens;");
            database.m("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {
            database.m("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
            database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            // This check runs only when APPUSER was missing, so the token rows could not reference
            // a user.
            boolean iamoauthTokensTableExists = DBHelper.tableExists(database, "IAMOAuthTokens");
            if (iamoauthTokensTableExists) {
                database.m("DROP TABLE IAMOAuthTokens;");
                database.m("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            }
        }
    }
}
