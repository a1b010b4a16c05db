/*
 * Declares the Room queries over the APPUSER table. Most reads keep only rows with STATUS = 1, and
 * SIGNED_IN or ONEAUTHLOGGEDIN narrow them further. The update and delete queries that take a ZUID
 * ignore STATUS.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.accounts.zohoaccounts.UserTable;
import com.zoho.accounts.zohoaccounts.ZohoUser;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * A row that clashes with an existing one on a unique key replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserTable userInfo);

    /**
     * DESC puts rows with ONEAUTHLOGGEDIN = 1 before rows with 0.
     */
    @Query("SELECT * FROM APPUSER WHERE SIGNED_IN = 1 AND STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC")
    List<UserTable> getSignedInUsers();

    @Query("SELECT * FROM APPUSER WHERE ZUID = :zuid AND STATUS = 1")
    UserTable findByZuid(String zuid);

    /**
     * There is no ORDER BY, so when several rows match, which one Room returns as the single
     * result is unspecified.
     */
    @Query("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1")
    UserTable getFirstOneAuthLoggedInUser();

    @Delete
    void delete(UserTable userInfo);

    /**
     * Rewrites the row with the same ZUID; nothing changes when there is none.
     */
    @Update
    void update(UserTable userInfo);

    @Query("SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ")
    List<UserTable> getAll();

    /**
     * Unlike getOneAuthLoggedInUsers, this query has no STATUS filter, so rows with any STATUS are
     * returned.
     */
    @Query("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1")
    List<UserTable> getOneAuthLoggedInIncludingInactive();

    @Query("SELECT * FROM APPUSER WHERE ZUID = :zuid AND STATUS = 1 AND SIGNED_IN = 1")
    UserTable findSignedInByZuid(String zuid);

    /**
     * The select runs in a single transaction when building the ZohoUser result.
     */
    @Query("SELECT * FROM APPUSER WHERE ZUID = :zuid AND STATUS = 1")
    @Transaction
    ZohoUser getZohoUser(String zuid);

    /**
     * The arguments are the time first and the zuid second. The update applies whatever the row's
     * STATUS.
     */
    @Query("UPDATE APPUSER SET PROFILE_UPDATED_TIME = :profileUpdateTime where zuid=:zuid")
    void updateProfileUpdatedTime(String profileUpdateTime, String zuid);


    @Query("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1")
    List<UserTable> getOneAuthLoggedInUsers();

    /**
     * Room expands :zuids into one placeholder per list element.
     */
    @Query("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (:zuids) COLLATE NOCASE")
    List<UserTable> getOneAuthUsersExcluding(List<String> zuids);


    /**
     * Removes every one-auth row, including those with any STATUS.
     */
    @Query("DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ")
    void deleteOneAuthLoggedInUsers();

    @Query("DELETE FROM APPUSER WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);

}
