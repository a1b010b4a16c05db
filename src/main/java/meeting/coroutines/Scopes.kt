package meeting.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the meeting API use cases do their work: background threads; one failure stops no other. */
val workScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Where their results and errors are handed back: the main thread. */
val callbackScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
