package app.ids

import java.util.concurrent.atomic.AtomicLong

private val lastClientId = AtomicLong()

/** A new id for a user entry of a form, unique in this process. */
fun generateClientId(): Long = lastClientId.incrementAndGet()
