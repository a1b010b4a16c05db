package app.network3

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Wraps the given elements in order into one JSON array.
 */
fun jsonArray(vararg items: JsonElement): JsonArray =
    JsonArray(listOf(*items))

fun jsonObject(map: Map<String, JsonElement>): JsonObject =
    JsonObject(map)

/**
 * With duplicate keys, mapOf keeps the last pair's value.
 */
fun jsonObjectOf(vararg pairs: Pair<String, JsonElement>): JsonObject =
    JsonObject(mapOf(*pairs))

/**
 * A null string becomes the JSON text "null", not a JSON null.
 */
fun <A> pairWithString(value: A, that: String?): Pair<A, JsonPrimitive> =
    value to JsonPrimitive(that.toString())

fun <A> pairWithNumber(value: A, that: Number): Pair<A, JsonPrimitive> =
    value to JsonPrimitive(that)

fun <A> pairWithBoolean(value: A, that: Boolean): Pair<A, JsonPrimitive> =
    value to JsonPrimitive(that)

/**
 * Nothing has no values, so the second part is always null.
 */
fun <A> pairWithNull(value: A, that: Nothing): Pair<A, Nothing?> =
    value to null

/**
 * Always yields a JSON string, so numbers and booleans arrive quoted.
 */
fun <A> toJsonValue(value: A): JsonPrimitive =
    JsonPrimitive(value.toString())
