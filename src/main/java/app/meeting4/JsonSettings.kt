/*
 * Holds the app-wide Json instance and its settings, plus a check that an HTTP status is one of
 * the accepted success codes.
 */
@file:JvmName("JsonSettings")

package app.meeting4

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val json: Json = Json { configureJson(this) }

/** The shared instance's flags: the builder lambda, as JsonConfigAdapter calls it. */
fun configureJson(builder: JsonBuilder): Any = builder.run {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    // Null properties are left out when encoding, and missing nullable fields decode as null.
    explicitNulls = false
    coerceInputValues = false
}

/**
 * Accepts status codes 200 through 207.
 */
fun HttpStatusCode.isSupportedType(): Boolean {
    // Any other status returns false.
    return  this == HttpStatusCode.OK || this == HttpStatusCode.Created || this == HttpStatusCode.Accepted ||this==HttpStatusCode.NonAuthoritativeInformation||this==HttpStatusCode.NoContent||this==HttpStatusCode.ResetContent||this==HttpStatusCode.PartialContent||this==HttpStatusCode.MultiStatus
}
