package app.meeting4

import rtcp.meetings.result.MeetingsClientResult

/**
 * Only checks the client; a failure is neither thrown nor returned to the caller.
 */
suspend fun checkClientResult(client: RtcConnection) {
   val clientResult = client.checkClient()
   if (!clientResult.isSuccess()) {
      val error = clientResult.errorOrNull
      // the error's description is built but not used
      (error as MeetingsClientResult.Error).toString()
   }
}
