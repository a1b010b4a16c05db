package app.network3

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Builds the JSON bodies of the meeting requests and socket messages from key/value entries: each
 * entry is a Pair of the key and its JSON value, and jsonObjectOf keeps them in the order given (a
 * later entry with the same key replaces the earlier one). A null string becomes JSON null.
 */
object JsonBuilders {
    fun jsonObjectOf(vararg entries: Pair<String, JsonElement>): JsonObject = JsonObject(linkedMapOf(*entries))

    fun jsonArrayOf(vararg elements: JsonElement): JsonArray = JsonArray(elements.toList())

    fun stringEntry(key: String, value: String?): Pair<String, JsonElement> = key to JsonPrimitive(value)

    fun booleanEntry(key: String, value: Boolean): Pair<String, JsonElement> = key to JsonPrimitive(value)

    fun numberEntry(key: String, value: Number): Pair<String, JsonElement> = key to JsonPrimitive(value)

    fun jsonEntry(key: String, value: String): Pair<String, JsonElement> = stringEntry(key, value)

    fun pairWithString(key: String, value: String): Pair<String, JsonElement> = stringEntry(key, value)

    fun pairWithBoolean(key: String, value: Boolean): Pair<String, JsonElement> = booleanEntry(key, value)
}
