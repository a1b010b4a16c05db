package com.zoho.accounts.zohoaccounts;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.zoho.accounts.zohoaccounts.database.TokenTable;

import java.util.List;

/**
 * A user row together with its stored tokens (IAMOAuthTokens rows with the same ZUID).
 */
public class ZohoUser {
    @Embedded
    public UserTable user;

    @Relation(parentColumn = "ZUID", entityColumn = "zuid")
    public List<TokenTable> tokens;

    public ZohoUser(UserTable user, List<TokenTable> tokens) {
        this.user = user;
        this.tokens = tokens;
    }
}
