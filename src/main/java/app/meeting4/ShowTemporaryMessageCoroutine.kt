/*
 * Passes a MemberNotifierData to notifierData.j, suspends for two seconds, then passes null. It
 * returns at once if either text is null.
 */
package app.meeting4

import app.meeting3.MemberNotifierData
import kotlinx.coroutines.delay

suspend fun MeetingsInMemoryDataSource.showTemporaryMessage(msgTitle: String?, subTitle: String?) {
    if (msgTitle == null || subTitle == null) return
    notifierData.j(MemberNotifierData(msgTitle, subTitle))
    delay(2000)
    notifierData.j(null)
}
