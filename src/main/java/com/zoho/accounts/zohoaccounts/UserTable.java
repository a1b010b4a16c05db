/*
 * Room entity for the APPUSER table, one row per account keyed by ZUID, holding most UserData
 * fields; ONEAUTHLOGGEDIN, ENHANCED_VERSION and SIGNED_IN are ints, the MFA pair booleans.
 * ZohoUser embeds it and gathers its token rows by this ZUID.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A signed-in (or once signed-in) account in the APPUSER table. Flags are stored as 0/1 ints;
 * STATUS 1 marks a row the readers use.
 */
@Entity(tableName = "APPUSER", indices = {@Index(value = {"EMAIL", "ZUID"}, unique = true)})
public class UserTable {
    // Starts as an empty string so the @NonNull primary key holds a value before one is assigned;
    // token rows join on it.
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "ZUID")
    public String zuid = "";
    @ColumnInfo(name = "EMAIL")
    public String email;
    @ColumnInfo(name = "DISPLAYNAME")
    public String displayName;
    @ColumnInfo(name = "ONEAUTHLOGGEDIN")
    public int oneAuthLoggedIn;
    @ColumnInfo(name = "LOCATION")
    public String location;
    @ColumnInfo(name = "ENHANCED_VERSION")
    public int enhancedVersion;
    @ColumnInfo(name = "INFO_UPDATED_TIME")
    public String infoUpdatedTime;
    @ColumnInfo(name = "CURR_SCOPES")
    public String currScopes;
    @ColumnInfo(name = "BASE_URL")
    public String baseUrl;
    @ColumnInfo(name = "SIGNED_IN")
    public int signedIn;
    // Defaults to 1, so a newly built row is one the readers use unless set otherwise.
    @ColumnInfo(name = "STATUS")
    public int status = 1;
    @ColumnInfo(name = "APP_LOCK_STATUS")
    public String appLockStatus;
    // Room keeps a boolean as an integer 0 or 1, so these columns hold the same values as the int
    // flags.
    @ColumnInfo(name = "MFA_WITH_BIOMETRIC_CONFIGURED")
    public boolean mfaWithBiometricConfigured;
    @ColumnInfo(name = "MFA_SETUP_COMPLETED")
    public boolean mfaSetupCompleted;
    @ColumnInfo(name = "LOCALE")
    public String locale;
    @ColumnInfo(name = "GENDER")
    public String gender;
    @ColumnInfo(name = "FIRST_NAME")
    public String firstName;
    @ColumnInfo(name = "LAST_NAME")
    public String lastName;
    @ColumnInfo(name = "TIME_ZONE")
    public String timeZone;
    @ColumnInfo(name = "PROFILE_UPDATED_TIME")
    public String profileUpdatedTime;
    @ColumnInfo(name = "LOCATION_META")
    public String locationMeta;
}
