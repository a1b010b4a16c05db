/*
 * Builds a user-agent string as appName(Android release;model), e.g. "App(Android 13;ABC)" for
 * release 13 and model ABC.
 */
package app.meeting4

import android.os.Build

class UserAgentBuilder {

    fun buildUserAgent(appName: String): String {
        return StringBuilder(appName).apply {
            append("(")
            append("Android ")
            append(Build.VERSION.RELEASE)
            append(";")
            append(Build.MODEL)
            append(")")
        }.toString()
    }
}
