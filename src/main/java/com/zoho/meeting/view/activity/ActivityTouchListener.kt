/*
 * On each touch-down while the activity's fragment back stack is empty, asks it to retry the
 * connection; returning false leaves the event unconsumed.
 */
package com.zoho.meeting.view.activity

import android.view.MotionEvent
import android.view.View

class ActivityTouchListener(
    private val activity: WebinarJoinActivity
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN &&
            activity.supportFragmentManager.backStackEntryCount == 0
        ) {
            activity.retryConnection()
        }
        return false
    }
}
