/*
 * Converts string maps to and from text. decodeMap reads unquoted key=value pairs in braces, while
 * encodeMap writes a JSON object with quoted keys and values.
 */
package app.network3

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// Parses the text form of a map, such as "{a=1, b=2}".
fun decodeMap(string: String): Map<String, Any> =
    string
        .removeSurrounding("{", "}")
        .split(", ")
        .filter { it.isNotEmpty() }
        .map { it.split("=", limit = 2) }
        .map { keyValuePair -> keyValuePair.first() to keyValuePair.last() }
        .toMap()
        .toMutableMap()

/**
 * For example, mapOf("a" to "1") becomes {"a":"1"}.
 */
fun encodeMap(map: Map<String, String>): String =
    Json.encodeToString(
        MapSerializer(String.serializer(), String.serializer()),
        map,
    )
