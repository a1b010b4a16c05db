package app.session.model

import kotlinx.serialization.Serializable

/**
 * for the parse json into object of class Features.
 *
 */
@Serializable
data class Features(val video: Video? = null) {
    /**
     * Empty companion lets extension functions be declared on Features.Companion.
     */
    companion object
}
