/*
 * Suspending wrapper that signs out by calling logout on the application instance.
 */
package app.util3

import com.zoho.meeting.MyApplication

suspend fun logOutUser() {
    MyApplication.getInstance().logout()
}
