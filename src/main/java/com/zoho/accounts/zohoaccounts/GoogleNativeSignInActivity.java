package com.zoho.accounts.zohoaccounts;

import android.os.Bundle;

import l0.b.k.h;

/**
 * Adds no behaviour of its own; creation is left entirely to the parent class.
 */
public class GoogleNativeSignInActivity extends h{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
