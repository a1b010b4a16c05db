/*
 * A connectable session exposing resource actions on messageEvents and payload-free Unit signals
 * on connectionEvents.
 */
package app.collab

import io.reactivex.subjects.PublishSubject

interface SessionHost {
    var authTokenProvider: DocumentMetadata

    var messageEvents: PublishSubject<ResourceAction>

    var connectionEvents: PublishSubject<Unit>

    fun connect()

    fun disconnect()

    fun manualReconnect()
}
