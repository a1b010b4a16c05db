@file:JvmName("JsonFormats")

package app.json

import kotlinx.serialization.json.Json

/**
 * The signaling handlers' parser for message strings. Server messages carry more keys than the
 * models hold, so unknown keys are skipped; the other flags are those of the meeting API's own
 * instance (lenient, defaults encoded, nulls left out).
 */
val json: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    explicitNulls = false
}

/**
 * Decodes already-parsed message objects into the session models; same settings as [json].
 */
val jsonFormat: Json = Json(from = json) {}
