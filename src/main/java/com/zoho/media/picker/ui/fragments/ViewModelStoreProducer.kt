/*
 * Supplies a ViewModelStore lazily by calling the owner producer on each invocation and returning
 * that owner's store.
 */
package com.zoho.media.picker.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer()
        return owner.viewModelStore
    }
}
