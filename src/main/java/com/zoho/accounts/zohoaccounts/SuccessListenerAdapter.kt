package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnSuccessListener

/** Bridges a Kotlin lambda to the Java `OnSuccessListener`. */
internal class SuccessListenerAdapter(private val function: (Any?) -> Unit) :
    OnSuccessListener<Any> {
    /**
     * The result is passed on unchanged, including null.
     */
    override fun onSuccess(result: Any?) = function(result)
}
