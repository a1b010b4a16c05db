/*
 * Reports whether a string parses as a JSON object. Empty input and any exception from the
 * JSONObject constructor both give false, so a top-level array such as "[1]" is rejected.
 */
package app.credentials

import androidx.annotation.RestrictTo
import org.json.JSONObject

internal class JsonValidator {

    companion object JsonValidatorHelper {
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        fun isValidJson(jsonString: String): Boolean {
            if (jsonString.isEmpty()) return false

            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
