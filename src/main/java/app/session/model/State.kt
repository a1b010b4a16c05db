/*
 * Serializable wrapper for one required video string; decoding fails without it.
 */
package app.session.model

import kotlinx.serialization.Serializable

@Serializable data class State(val video: String)
