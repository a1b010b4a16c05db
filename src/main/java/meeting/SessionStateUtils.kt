/*
 * Extension helpers classify a SessionState: whether the session is still the user's own, whether
 * the activity is closed, and whether it has ended. markActivityClosed returns a copy with the
 * flag set, and isActivityClosed reads that flag back. isActiveOrInitialized depends on a runtime
 * feature flag.
 */
package meeting

import app.session.FeatureFlags

/**
 * False only for RemovedYou and SessionActiveInAnotherDevice; every other state, including the
 * ended and error states, counts as the user's own.
 */
fun SessionState.isOwnSession() : Boolean{
    return !( this is SessionState.RemovedYou || this is SessionState.SessionActiveInAnotherDevice )
}


/**
 * For Active, NotInitialized, Initialized, Fetching, NotStarted the api returns false,
 * If activity is closed, then the api returns true
 */
fun SessionState.isActivityClosed() : Boolean{
    return when(this){
         SessionState.Active -> false
        SessionState.NotInitialized -> false
        SessionState.Initialized -> false
        SessionState.Fetching -> false
        SessionState.NotStarted ->false
        is SessionState.EndedForAll -> this.isActivityClosed
        is SessionState.EndedForYou -> this.isActivityClosed
        is SessionState.ErrorOccurred -> this.isActivityClosed
        is SessionState.RemovedYou -> this.isActivityClosed
        is SessionState.SessionActiveInAnotherDevice -> this.isActivityClosed

    }
}

/**
 * Data objects have no flag, so they come back unchanged; data classes are copied, and the
 * receiver is left as it was.
 */
fun SessionState.markActivityClosed() : SessionState{
    return when(this){
        SessionState.Active -> this
        SessionState.NotInitialized -> this
        SessionState.Initialized -> this
        SessionState.Fetching -> this
        SessionState.NotStarted ->this
        is SessionState.EndedForAll ->  this.copy(isActivityClosed = true)
        is SessionState.EndedForYou ->  this.copy(isActivityClosed = true)
        is SessionState.ErrorOccurred -> this.copy(isActivityClosed = true)
        is SessionState.RemovedYou -> this.copy(isActivityClosed = true)
        is SessionState.SessionActiveInAnotherDevice -> this.copy(isActivityClosed = true)
    }
}

fun SessionState.isActiveOrInitialized(): Boolean {
    // With treatInitializedAsActive on, Initialized also counts; with it off, only Active does.
    // The flag is read again on each call.
    return   if(FeatureFlags.current().treatInitializedAsActive) {
        this == SessionState.Initialized ||  this == SessionState.Active
    } else {
        this == SessionState.Active
    }
}

fun SessionState.isEndedOrRemoved() : Boolean{
    return this is SessionState.RemovedYou
            || this is SessionState.EndedForAll
            || this is SessionState.ErrorOccurred
            || this is SessionState.SessionActiveInAnotherDevice
            || this is SessionState.EndedForYou
}

/**
 * Whether the session has ended for the current user only
 */
fun SessionState.isEndedForCurrentUser() : Boolean{
    // Unlike isEndedOrRemoved, EndedForAll counts only when isTriggeredBySelf is false, and
    // EndedForYou counts only when isTriggeredFromServer is true; for example, EndedForYou() with
    // its defaults gives false.
    return this is SessionState.RemovedYou
            || ( this is SessionState.EndedForAll && !this.isTriggeredBySelf )
            || this is SessionState.ErrorOccurred
            || this is SessionState.SessionActiveInAnotherDevice
            || ( this is SessionState.EndedForYou && this.isTriggeredFromServer)
}
