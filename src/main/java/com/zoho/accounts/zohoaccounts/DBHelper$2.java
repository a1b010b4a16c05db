package com.zoho.accounts.zohoaccounts;

/**
 * Direct path from version 1; version 1 databases may not have APPUSER, so the migration branches
 * on whether the table exists.
 */
class DBHelper$2 extends m7.a_2 {
    public DBHelper$2() {
        super(1, 3);
    }

    @Override
    public final void a(r7.b_2 database) {

        boolean appuserTableExists = DBHelper.tableExists(database, "APPUSER");
        // When APPUSER exists, both tables are rebuilt by copy, drop and rename to match version
        // 3, keeping existing rows.
        if (appuserTableExists) {

            database.m("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
            // SELECT * requires the old APPUSER columns to match the new eight-column layout in
            // order.
            database.m("INSERT INTO APPUSER2 SELECT * FROM APPUSER;");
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

            database.m("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
            database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            boolean iamoauthTokensTableExists = DBHelper.tableExists(database, "IAMOAuthTokens");
            if (iamoauthTokensTableExists) {
                database.m("DROP TABLE IAMOAuthTokens;");
                database.m("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            }
        }
    }
}
