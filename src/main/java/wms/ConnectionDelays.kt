package wms

import kotlin.time.Duration.Companion.seconds

/** Waits on the webinar's messaging socket. */
object ConnectionDelays {
    /** How long an answer may take to come over the joined socket before it is fetched by its question's id. */
    val DELAY = 3.seconds
}
