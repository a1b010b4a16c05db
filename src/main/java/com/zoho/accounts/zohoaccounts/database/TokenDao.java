/*
 * Room DAO for the IAMOAuthTokens table. It declares a replacing insert, a delete of one entity,
 * lookups and deletes keyed by ZUID and token type, and in-place updates of the token fields or of
 * the ZUID itself. TokenDao_Impl runs each declared query.
 */
package com.zoho.accounts.zohoaccounts.database;

import java.util.List;

import androidx.room.Delete;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface TokenDao {
    /**
     * REPLACE first removes any row that clashes on the token primary key or on the unique (type,
     * ZUID) index. A new token for the same user and type therefore supersedes the old row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TokenTable tokenTable);

    @Delete
    void delete(TokenTable tokenTable);

    @Query("SELECT * FROM IAMOAuthTokens WHERE ZUID = :zuid AND type = :type")
    TokenTable getByZuidAndType(String zuid,String type);

    @Query("SELECT * FROM IAMOAuthTokens WHERE ZUID = :zuid AND type = :type")
    List<TokenTable> getTokensByZuidAndType(String zuid,String type);

    @Query("SELECT * FROM IAMOAuthTokens")
    List<TokenTable> getAll();

    @Query("DELETE FROM IAMOAuthTokens WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);

    @Query("DELETE FROM IAMOAuthTokens WHERE ZUID = :zuid AND type = :type")
    void deleteByZuidAndType(String zuid,String type);

    /**
     * Changes only an existing row and never inserts one. The state column keeps its value here.
     */
    @Query("UPDATE IAMOAuthTokens SET token = :token, scopes = :scopes, expiry = :expiry,apiDomain = :apiDomain WHERE ZUID = :zuid AND type = :type")
    void updateToken(String zuid,String scopes,String type,String token,long expiry,String apiDomain);

    @Query("UPDATE IAMOAuthTokens SET token = :token, scopes = :scopes, expiry = :expiry,apiDomain = :apiDomain,state=:state WHERE ZUID = :zuid AND type = :type")
    void updateTokenWithState(String zuid,String scopes,String type,String token,long expiry,String apiDomain,String state);

    /**
     * Moves every token row of the old ZUID to the new one. Rows of other users are untouched.
     */
    @Query("UPDATE IAMOAuthTokens SET zuid = :newZuid WHERE ZUID = :oldZuid")
    void updateZuid(String oldZuid, String newZuid);

}
