/*
 * A LinearLayoutManager that turns off predictive item animations and catches anything thrown
 * while children are laid out, printing it and recording it as a non-fatal instead of crashing.
 */
package com.zoho.meeting.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zennonix.crash.ZennonixNonFatals

class WrapperLinearLayout(context: Context?):LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            e.printStackTrace()
            ZennonixNonFatals.recordThrowable(e)
        }
    }
}
