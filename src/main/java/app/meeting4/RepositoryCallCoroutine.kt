/*
 * A suspending extension that only passes this controller to MeetingController.refreshToken.
 */
package app.meeting4

suspend fun MeetingController.repositoryCall(){
    MeetingController.refreshToken(this)
}
